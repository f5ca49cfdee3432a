package base.app.module.main.util;

import android.app.Activity;

import base.app.module.main.callback.RewardAdCallback;

public class AdLoadingDialog {
    public static void show(Activity activity, String text, boolean cancelable, RewardAdCallback callback) { }
}
