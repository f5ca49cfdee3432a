/*
 * Drives the calendar tab against almanac pages served over HTTP: month paging, picking a day,
 * filling the lunar, festival and almanac rows from that day's page, the race between a slow
 * earlier fetch and a later pick, and the error toast. Tests open the tab through openTab with a
 * chosen base URL and read rows back through row.
 */
package com.raldator.perpetual_calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.MainActivityTest;

import com.sun.net.httpserver.HttpServer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import almanac.AlmanacServer;
import helper.module.calendar.support.LunarCalculator;

// Tall enough for all three rows at once.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

    /**
     * The URL is stored after start has stored its own, so it replaces that value before the tab
     * is first opened.
     */
    static PerpetualCalendarView openTab(String almanacUrl) {
        MainActivity activity = MainActivityTest.start();
        PreferenceUtil.put("almanacUrl", almanacUrl);
        activity.findViewById(R.id.rl_main_calendar).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return activity.calendarFragment.pcv_calendar;
    }

    @Test
    public void pickedDayFillsRowsFromAlmanacPage() throws Exception {
        String url = AlmanacServer.start();
        PerpetualCalendarView view = openTab(url);
        CalendarAdapter.CalendarViewHolder top = (CalendarAdapter.CalendarViewHolder) view.findViewHolderForAdapterPosition(0);
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1;
        assertEquals(y + "年" + m + "月", top.titleView.getText().toString());
        top.nextMonthButton.performClick();
        // For m = 12 the title rolls to January of y + 1, since 12 % 12 + 1 = 1; for m = 5 it
        // reads y年6月.
        assertEquals((m == 12 ? y + 1 : y) + "年" + (m % 12 + 1) + "月", top.titleView.getText().toString());
        top.lastMonthButton.performClick();
        assertEquals(y + "年" + m + "月", top.titleView.getText().toString());
        // Today's page first, so the picked day's fetch is the last one.
        MainActivityTest.await(() -> row(view, 1).yiView.getText().length() > 0);

        // Every month holds solar terms: pick a festival day other than today.
        TextView cell = null;
        for (int i = 0; i < top.calendarView.getChildCount(); i++) {
            TextView c = (TextView) top.calendarView.getChildAt(i);
            // Keeps overwriting, so the last festival cell that is not today wins; a day of 1 does
            // not match a cell starting with 11.
            if (c.getText().toString().contains("\n") && !c.getText().toString().startsWith(now.get(Calendar.DAY_OF_MONTH) + "\n")) cell = c;
        }
        String[] dayAndFestival = cell.getText().toString().split("\n");
        int d = Integer.parseInt(dayAndFestival[0]);
        cell.performClick();
        // The stored pick uses dots and no zero padding.
        assertEquals(y + "." + m + "." + d, PreferenceUtil.getString("choose_day", ""));
        assertEquals(y + "年" + m + "月", top.titleView.getText().toString());

        // Reads the picked day's page from the same base URL, so the expected texts come from the
        // source the rows should show.
        Document page = Jsoup.connect(url + y + "-" + m + "-" + d + ".html").get();
        // Waits until row 2 holds the picked page's first jishen item, which marks that the picked
        // day's fetch has been applied.
        MainActivityTest.await(() -> row(view, 2).chongchaView.getText().toString().equals(page.getElementsByClass("jishen").get(0).text()));
        CalendarAdapter.CalendarViewHolder one = row(view, 1), two = row(view, 2);
        assertEquals(new LunarCalculator().lunarText(y, m, d)[5], one.lunarDayView.getText().toString());
        assertTrue(one.lunarTimeView.getText().toString().matches("第\\d+周 星期."));
        assertEquals(View.VISIBLE, one.festivalView.getVisibility());
        assertEquals(dayAndFestival[1], one.festivalView.getText().toString());
        // The 宜 row is the page's list items joined with " / ".
        assertEquals(String.join(" / ", page.getElementsByClass("suitable_con huanglisuoyi").get(0).select("li").eachText()), one.yiView.getText().toString());
        assertEquals(page.getElementsByClass("solar").get(1).text(), two.xiongshaView.getText().toString());
        assertEquals(page.getElementsByClass("jishen").get(1).text(), two.wuxingView.getText().toString());
        // 胎神 is the two cs items concatenated with no separator.
        assertEquals(page.getElementsByClass("cs").get(0).text() + page.getElementsByClass("cs").get(1).text(), two.taishenView.getText().toString());
    }

    @Test
    public void laterPickWinsOverSlowerEarlierFetch() throws Exception {
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DAY_OF_MONTH);
        AtomicInteger served = new AtomicInteger();
        // Relays the stand-in's pages, today's a second late.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            String page = exchange.getRequestURI().getPath().substring(1);
            // Only today's page is held back a second, so the earlier fetch finishes after the
            // later pick's.
            if (page.equals(y + "-" + m + "-" + today + ".html")) LockSupport.parkNanos(1_000_000_000L);
            byte[] body = Jsoup.connect(AlmanacServer.start() + page).execute().bodyAsBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            served.incrementAndGet();
        });
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.start();
        PerpetualCalendarView view = openTab("http://127.0.0.1:" + slow.getAddress().getPort() + "/");
        CalendarAdapter.CalendarViewHolder top = row(view, 0);
        // A day other than today in the same month: today 1 gives 2, today 15 gives 14.
        int d = today == 1 ? 2 : today - 1;
        for (int i = 0; i < top.calendarView.getChildCount(); i++) {
            TextView c = (TextView) top.calendarView.getChildAt(i);
            if (c.getText().toString().split("\n")[0].equals(String.valueOf(d))) c.performClick();
        }
        // Both requests answered; the sleep and idle then let the fetch threads post and the UI
        // apply whatever arrives last.
        MainActivityTest.await(() -> served.get() == 2);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        slow.stop(0);
        Document page = Jsoup.connect(AlmanacServer.start() + y + "-" + m + "-" + d + ".html").get();
        // The later pick's text must remain even though today's slower response came back after
        // it.
        assertEquals(page.getElementsByClass("jishen").get(0).text(), row(view, 2).chongchaView.getText().toString());
    }

    @Test
    public void failedFetchToasts() throws Exception {
        openTab(AlmanacServer.start() + "missing/");
        MainActivityTest.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取数据出错！", MainActivityTest.toast());
    }

    /**
     * Returns null for rows not laid out; the tall screen qualifier keeps all three present.
     */
    static CalendarAdapter.CalendarViewHolder row(PerpetualCalendarView view, int position) {
        return (CalendarAdapter.CalendarViewHolder) view.findViewHolderForAdapterPosition(position);
    }
}
