/*
 * Checks how MainActivity's start depends on static state: App.launchType, App.hasNewUpdate and
 * the VIP flag of the ToastUtil stub. Stat events are read back from logcat under the tag
 * "StatUtil", where the StatUtil stub logs each event id. A normal start sends two events unless
 * the user is VIP. A start with launchType 1 opens a saved notification link in UrlActivity, and
 * UrlActivity loads the link saved under "myUrl".
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lib.core.common.util.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class StartModeTest {

    /** The start state is static. */
    @Before
    public void reset() {
        App.launchType = 0;
        App.hasNewUpdate = false;
        ToastUtil.setVip(false);
    }

    static List<String> statEvents() {
        List<String> events = new ArrayList<>();
        // Keeps the log order, so the asserts check both which events were sent and in what order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatUtil")) events.add(item.msg);
        return events;
    }

    @Test
    public void normalStartShowsAdExceptForVip() {
        MainActivityTest.start();
        assertEquals(Arrays.asList("006-1.30600.0-new2", "007-1.30600.0-new3"), statEvents());
        // Clearing the log here means the VIP start below is judged only by its own events.
        ShadowLog.clear();
        ToastUtil.setVip(true);
        MainActivityTest.start();
        assertEquals(0, statEvents().size());
    }

    @Test
    public void notificationStartOpensSavedLink() {
        App.launchType = 1;
        MainActivity activity = MainActivityTest.start();
        // With no "notifyUrl" saved, a notification start opens no activity, and launchType still
        // goes back to 0 on the next line.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, App.launchType);

        App.launchType = 1;
        // The start copies this link into "myUrl" and opens UrlActivity. linkPageLoadsMyUrl shows
        // that UrlActivity loads that key.
        PreferenceUtil.put("notifyUrl", "http://127.0.0.1:8000/notify");
        activity = MainActivityTest.start();
        assertEquals(UrlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://127.0.0.1:8000/notify", PreferenceUtil.getString("myUrl", ""));
        assertEquals(0, App.launchType);
        // A notification start sends no stat events, unlike the normal non-VIP start in the test
        // above.
        assertEquals(0, statEvents().size());
    }

    @Test
    public void linkPageLoadsMyUrl() {
        PreferenceUtil.put("myUrl", "http://127.0.0.1:8000/page");
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class).setup().get();
        assertEquals("http://127.0.0.1:8000/page", shadowOf(page.webView).getLastLoadedUrl());
    }
}
