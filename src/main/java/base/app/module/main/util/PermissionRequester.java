package base.app.module.main.util;

import android.content.Context;

public class PermissionRequester {
    public interface PermissionResultCallback { void onResult(boolean isGranted); }
    public static void request(Context context, String tag, int code, String content, String[] permissions, PermissionResultCallback callback) { }
}
