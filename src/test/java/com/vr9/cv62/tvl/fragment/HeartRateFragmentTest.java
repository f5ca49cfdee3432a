/*
 * Opens the heart-rate tab, presses start and feeds back the camera permission result by hand,
 * since Robolectric never answers the request. With the permission granted, synthetic preview
 * frames go through the shadow camera while SystemClock is moved forward 100 ms per frame. The
 * test then checks the shown rate and that the camera was released. With the permission denied,
 * the test checks the settings toast.
 */
package com.vr9.cv62.tvl.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.raldator.heartrate.ui.HeartRateView;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.MainActivityTest;
import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeartRateFragmentTest {

    /**
     * Set again by each startMeasure call, so each test works on its own started activity.
     */
    MainActivity activity;

    // Opens the heart-rate tab, presses start and answers the camera request (code 1085).
    HeartRateView startMeasure(int result) {
        activity = MainActivityTest.start();
        activity.findViewById(R.id.rl_main_heart_rate).performClick();
        // Runs the main-looper work left pending by the tab click before the fragment's heart-rate
        // view is read.
        ShadowLooper.idleMainLooper();
        HeartRateView view = activity.heartRateFragment.heartrateView;
        view.btn_start.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1085, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(1085, request.requestedPermissions, new int[]{result});
        return view;
    }

    @Test
    public void measuresBeatsPerMinuteFromPreviewFrames() {
        HeartRateView view = startMeasure(PackageManager.PERMISSION_GRANTED);
        // The frame has a YUV 4:2:0 layout: one luma byte per pixel plus half as many chroma
        // bytes. For example, 100 pixels give 150 bytes.
        byte[] dark = new byte[view.pixels * 3 / 2];
        byte[] bright = new byte[dark.length];
        Arrays.fill(dark, (byte) 100);
        Arrays.fill(bright, (byte) 200);
        // 10 frames a second; the finger darkens and brightens every 800 ms: 75 beats a minute.
        for (int i = 0; i <= 100; i++) {
            // i / 4 % 2 gives dark for i = 0 to 3, bright for 4 to 7, then dark again. One
            // dark-and-bright cycle is 8 frames, and the 101 frames span about 10 seconds.
            shadowOf(view.camera).invokePreviewCallback(i / 4 % 2 == 0 ? dark : bright);
            // Each frame gets its own clock time 100 ms after the one before. Without this step,
            // every frame would share one time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        assertEquals("75 次/分", view.tv_heart_rate.getText().toString());
        // The finished measurement releases the camera.
        assertTrue(shadowOf(view.camera).isReleased());
    }

    @Test
    public void deniedCameraToasts() {
        startMeasure(PackageManager.PERMISSION_DENIED);
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
    }
}
