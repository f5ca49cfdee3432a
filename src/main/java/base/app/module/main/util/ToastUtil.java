package base.app.module.main.util;

import android.content.Context;

public class ToastUtil {
    public static void show(Context context, String text) { }
}
