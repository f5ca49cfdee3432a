/*
 * Covers settings-related start behaviour: the keep-alive switch and its timed notifications, the
 * update badge and privacy dot driven by remote config values, and the settings tab with its
 * contact page. Each test starts from the state StartModeTest's reset leaves; tests open the
 * settings tab through settings and advance the paused looper with idle.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void reset() {
        new StartModeTest().reset();
    }

    /**
     * Opens the settings tab and returns its settings view after idling the posted fragment work.
     */
    static View settings(MainActivity activity) {
        activity.findViewById(R.id.rl_main_setting).performClick();
        ShadowLooper.idleMainLooper();
        return activity.settingFragment.settingView;
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void keepAliveNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Notifications blocked: start shows one dialog after about 300 ms and stores allowNotify
        // as false.
        notifications.setNotificationsEnabled(false);
        MainActivityTest.config("notifyUrl", "http://127.0.0.1:8000/notify");
        MainActivity activity = MainActivityTest.start();
        idle(300);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));

        View keepAlive = settings(activity).findViewById(R.id.sw_keep_alive);
        keepAlive.performClick();
        // The first keep-alive notification posts exactly 10 s after the switch turns on: none at
        // 9,999 ms, one at 10,000.
        idle(9_999);
        assertEquals(0, notifications.size());
        idle(1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("http://127.0.0.1:8000/notify", PreferenceUtil.getString("notifyUrl", ""));
        manager.cancelAll();
        // After it is cleared it returns 40 s later: none at 39,999 ms, one at 40,000.
        idle(39_999);
        assertEquals(0, notifications.size());
        idle(1);
        assertEquals(1, notifications.size());
        // Turning the switch off stops the repeats, so a full 40 s more brings nothing.
        keepAlive.performClick();
        manager.cancelAll();
        idle(40_000);
        assertEquals(0, notifications.size());

        // Opening the notification's saved intent starts MainActivity, which forwards to
        // UrlActivity and leaves launchType at 0.
        MainActivity fromNotification = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(UrlActivity.class.getName(), shadowOf(fromNotification).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, App.launchType);
        idle(300);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateBadgeAndPrivacyDot() {
        // A remote version of 2 shows the update badge and sets App.hasNewUpdate; a version of 1
        // hides it.
        MainActivityTest.config("updateVersion", "2");
        MainActivity activity = MainActivityTest.start();
        assertEquals(View.VISIBLE, activity.iv_new_update.getVisibility());
        assertTrue(App.hasNewUpdate);

        MainActivityTest.config("updateVersion", "1");
        // A privacy policy value of 2 shows the dot until the privacy entry is opened; the next
        // start then hides it.
        MainActivityTest.config("PrivacyPolicy", "2");
        activity = MainActivityTest.start();
        assertEquals(View.INVISIBLE, activity.iv_new_update.getVisibility());
        assertFalse(App.hasNewUpdate);
        assertEquals(View.VISIBLE, activity.viewTag.getVisibility());
        settings(activity).findViewById(R.id.tv_setting_privacy).performClick();
        assertEquals(View.GONE, MainActivityTest.start().viewTag.getVisibility());
    }

    @Test
    public void settingsTabAndContactUs() {
        MainActivity activity = MainActivityTest.start();
        View settings = settings(activity);
        // Checks the header's fill, icon, app name, version and keep-alive label as the settings
        // view shows them.
        assertEquals(0xFFFFECD2, ((ColorDrawable) settings.findViewById(R.id.ll_setting_top).getBackground()).getColor());
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(((ImageView) settings.findViewById(R.id.iv_setting_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("万年历", ((TextView) settings.findViewById(R.id.tv_setting_name)).getText().toString());
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.tv_setting_version)).getText().toString());
        assertEquals("保活文案", ((TextView) settings.findViewById(R.id.sw_keep_alive)).getText().toString());

        settings.findViewById(R.id.tv_setting_contact).performClick();
        // Builds the contact page from the intent the settings click started.
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Copyright © Example Studio", contactUs.tv_copyright.getText().toString());
        contactUs.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debouncing re-enable clicks for later tests
        assertTrue(contactUs.isFinishing());
    }
}
