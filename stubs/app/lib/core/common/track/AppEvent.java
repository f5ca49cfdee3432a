/*
 * Stand-in for the maker's common SDK event tracking: logs the event.
 */
package app.lib.core.common.track;

import android.content.Context;
import android.util.Log;

public class AppEvent {

    public static void send(Context context, String event) {
        Log.i("AppEvent", event);
    }
}
