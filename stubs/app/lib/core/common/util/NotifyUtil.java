/*
 * Stand-in for the maker's common SDK notification helper: posts a notification for the link in
 * the remote config (notifyUrl), saves that link under "notifyUrl", and its tap starts the app's
 * launcher screen with the extra launchType = 1 (a start from a notification).
 */
package app.lib.core.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class NotifyUtil {

    public static void sendNotification(Context context) {
        PreferenceUtil.put("notifyUrl", BFYConfig.getOtherParamsForKey("notifyUrl", ""));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtra("launchType", 1);
        PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("notify", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("通知").build());
        manager.notify(1, new NotificationCompat.Builder(context, "notify")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("点击查看")
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
