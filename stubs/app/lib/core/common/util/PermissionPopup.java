/*
 * Stand-in for the maker's common SDK notification permission popup.
 */
package app.lib.core.common.util;

import android.app.Activity;

public class PermissionPopup {

    public static void showNotifyPermission(Activity activity) {
    }
}
