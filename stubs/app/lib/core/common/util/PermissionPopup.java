/*
 * Stand-in for the maker's common SDK notification permission popup: a plain dialog whose
 * confirm opens the app's notification settings.
 */
package app.lib.core.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

public class PermissionPopup {

    public static void showNotifyPermission(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("开启通知，及时获取每日提醒")
                .setPositiveButton("去开启", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton("取消", null)
                .show();
    }
}
