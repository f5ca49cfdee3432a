/*
 * Starts the app as a launcher would and checks tab switching, the home page's date and poster
 * tiles, the poster and daily-picture screens, and double-back exit. Its static helpers are shared
 * by the other test classes: start points the app's addresses at the almanac and weather servers
 * before launching, config writes remote values, click and await step the paused main looper so
 * debounce windows and background results come through, and toast, next and color read back
 * toasts, started screens and image colors.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.raldator.weather.service.WeatherServer;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import almanac.AlmanacServer;

/**
 * The tab host, home, daily poster, daily picture and exit, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts MainActivity from the manifest's launcher intent, as the app starts, with the app's
     * addresses pointed at the stand-in servers.
     */
    public static MainActivity start() {
        // Written before launch so the first fetches already go to these servers.
        PreferenceUtil.put("almanacUrl", AlmanacServer.start());
        PreferenceUtil.put("weather_url", WeatherServer.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vr9.cv62.tvl");
        // setup runs create, start, resume and the first layout; the idle after it runs work those
        // steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Sets a remote value that BFYConfig reads.
     */
    public static void config(String key, String value) {
        // commit writes synchronously, so the value is there for the next start.
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_config", 0).edit().putString(key, value).commit();
    }

    /**
     * Clicks after the debounce and fast-click windows have passed.
     */
    public static void click(View view) {
        // Moves the looper clock a full second so fast-click and debounce windows, such as the 500
        // ms one in isFastClick, have ended before this click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits, bounded, for a background fetch's answer to reach the UI thread.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms real sleep plus 20 ms of looper time, about 5 s of waiting,
        // before the final assert fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The text of utilcodex's latest toast, which shows a custom view.
     */
    public static String toast() {
        // utilcodex shows its own view, so the text is read from that view's message TextView
        // rather than from the shadow's stored text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started activity is of the expected class, then builds and sets it
        // up from that same intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static int color(ImageView view) {
        // Samples the top-left pixel; the drawable must be a BitmapDrawable or the cast throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void eachTabShowsItsFragmentRadioAndIndicator() {
        MainActivity activity = start();
        int[] tabs = {R.id.rl_main_home, R.id.rl_main_heart_rate, R.id.rl_main_setting, R.id.rl_main_calendar, R.id.rl_main_weather};
        RadioButton[] radios = {activity.rbt_main_home, activity.rbt_main_heart_rate, activity.rbt_main_setting, activity.rbt_main_calendar, activity.rbt_main_weather};
        View[] indicators = {activity.tv_tap_bottom_1, activity.tv_tap_bottom_2, activity.tv_tap_bottom_3, activity.tv_tap_bottom_4, activity.tv_tap_bottom_5};
        assertTrue(activity.homeFragment.isVisible());
        // Visits tabs 1 to 4 and ends on 0, so home is checked after being left and shown again.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            click(activity.findViewById(tabs[i]));
            for (int j = 0; j < tabs.length; j++) {
                // fragments is indexed in the same order as tabs, radios and indicators.
                Fragment fragment = activity.fragments.get(j);
                // Exactly the clicked tab's fragment is shown, its radio checked and its indicator
                // visible; every other indicator is INVISIBLE, not GONE.
                assertEquals(i == j, fragment.isAdded() && fragment.isVisible());
                assertEquals(i == j, radios[j].isChecked());
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, indicators[j].getVisibility());
            }
        }
    }

    @Test
    public void homeShowsTodayAndTilesOpenPosters() {
        MainActivity activity = start();
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DATE)), activity.homeFragment.tv_day.getText().toString());
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", activity.homeFragment.tv_month.getText().toString());
        ImageView[] tiles = {activity.homeFragment.iv_image_one, activity.homeFragment.iv_image_two, activity.homeFragment.iv_image_three, activity.homeFragment.iv_image_four};
        for (int pos = 0; pos < tiles.length; pos++) {
            click(tiles[pos]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(EveryDayPosterActivity.class.getName(), intent.getComponent().getClassName());
            // Each tile passes its own index as pos, from 0 to 3.
            assertEquals(pos, intent.getIntExtra("pos", -1));
        }
    }

    @Test
    public void posterShowsItsPosAndGoesToTheDailyPicture() {
        // Expected poster background, button text color and button fill, indexed by pos.
        int[] posters = {0xFFFFECD2, 0xFFFFCCBC, 0xFFFFCDD2, 0xFFC8E6C9};
        int[] goColors = {0xFF333333, Color.WHITE, Color.WHITE, Color.BLACK};
        int[] goBackgrounds = {0xFFFFD54F, 0xFFF3600A, 0xFFFF978F, 0xFFFFD54F};
        for (int pos = 0; pos < 4; pos++) {
            EveryDayPosterActivity poster = Robolectric.buildActivity(EveryDayPosterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EveryDayPosterActivity.class).putExtra("pos", pos)).setup().get();
            assertEquals(posters[pos], color(poster.iv_bg));
            ImageView[] badges = {poster.iv_b_1, poster.iv_b_2, poster.iv_b_3, poster.iv_b_4};
            for (int b = 0; b < 4; b++) {
                assertEquals(b == pos ? View.VISIBLE : View.GONE, badges[b].getVisibility());
            }
            assertEquals(goColors[pos], poster.tv_go.getCurrentTextColor());
            assertEquals(goBackgrounds[pos], ((GradientDrawable) poster.tv_go.getBackground()).getColor().getDefaultColor());
            click(poster.tv_go);
            // The go button opens the daily picture with the same position.
            assertEquals(pos, next(poster, EveryDayActivity.class).position);
            click(poster.findViewById(R.id.iv_close));
            assertTrue(poster.isFinishing());
        }
    }

    @Test
    public void dailyPictureShowsItsPosAndOtherPosFallsBackToZero() {
        // The fifth case sends pos 9 and expects the pos 0 picture and ratio, the fallback for an
        // unknown pos.
        int[] pictures = {0xFF4285F4, 0xFF34A853, 0xFFFBBC05, 0xFFAB47BC, 0xFF4285F4};
        String[] ratios = {"375:858", "375:983", "375:812", "375:2230", "375:858"};
        for (int pos = 0; pos < 5; pos++) {
            EveryDayActivity day = Robolectric.buildActivity(EveryDayActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EveryDayActivity.class).putExtra("pos", pos == 4 ? 9 : pos)).setup().get();
            assertEquals(pictures[pos], color(day.iv_src));
            assertEquals(ratios[pos], ((ConstraintLayout.LayoutParams) day.iv_src.getLayoutParams()).dimensionRatio);
            click(day.findViewById(R.id.iv_back));
            assertTrue(day.isFinishing());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = start();
        // First back only toasts; the second comes with no time advanced, well inside two seconds,
        // and finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
