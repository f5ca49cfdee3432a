package base.app.module.main.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bfy.adlibrary.BFYAdMethod;

import base.app.module.main.callback.RewardAdCallback;

/**
 * Shows the text while the reward ad loads, closes when the ad answers and hands the answer on.
 */
public class AdLoadingDialog {
    public static void show(Activity activity, String text, boolean cancelable, RewardAdCallback callback) {
        // Indeterminate. Stays up until the ad answers, and cancelable lets back close it earlier.
        ProgressDialog dialog = ProgressDialog.show(activity, null, text, true, cancelable);
        BFYAdMethod.showRewardVideoAd(activity, () -> {
            // Closed before the callback runs, so the reward toast shows without the dialog.
            dialog.dismiss();
            callback.onRewardSuccessShow();
        });
    }
}
