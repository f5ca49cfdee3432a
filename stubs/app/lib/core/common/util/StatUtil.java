/*
 * Stand-in for the maker's common SDK statistics: logs the event.
 */
package app.lib.core.common.util;

import android.util.Log;

public class StatUtil {

    public static void onEvent(String eventId) {
        Log.i("StatUtil", eventId);
    }
}
