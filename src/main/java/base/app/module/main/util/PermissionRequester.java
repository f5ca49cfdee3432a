/*
 * Keeps each waiting callback in a static map between asking and answering. request stores the
 * callback under its request code, and the forwarded result removes it again, so each stored
 * callback answers at most once.
 */
package base.app.module.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.HashMap;

/**
 * Answers at once when every permission is held; otherwise asks the system and answers when the
 * activity forwards the result (BaseActivity.onRequestPermissionsResult).
 */
public class PermissionRequester {

    /**
     * Keyed by request code, so a second request with the same code replaces the earlier callback,
     * and that earlier callback never answers.
     */
    public static final HashMap<Integer, PermissionResultCallback> pending = new HashMap<>();

    public interface PermissionResultCallback {
        void onResult(boolean isGranted);
    }

    public static void request(Context context, String tag, int code, String content, String[] permissions, PermissionResultCallback callback) {
        if (PermissionUtils.isGranted(permissions)) {
            callback.onResult(true);
            return;
        }
        pending.put(code, callback);
        // The context must be an Activity, or this cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, code);
    }

    public static void onRequestPermissionsResult(int code, int[] grantResults) {
        PermissionResultCallback callback = pending.remove(code);
        // Results for codes never stored here, or already answered, are ignored.
        if (callback == null) {
            return;
        }
        // An empty result array, which Android sends when the request is interrupted, starts false
        // and so counts as denied. Otherwise every entry must be PERMISSION_GRANTED: {GRANTED,
        // DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
