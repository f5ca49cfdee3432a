/*
 * Stand-in for the maker's common SDK notification helper.
 */
package app.lib.core.common.util;

import android.content.Context;

public class NotifyUtil {

    public static void sendNotification(Context context) {
    }
}
