/*
 * Adds a GeneralFragment to the started MainActivity and drives two of its buttons. The reward-ad
 * button shows a loading dialog; the reward-ad stub answers one second later, which closes the
 * dialog and shows a reward toast. The permission button asks for both storage permissions with
 * code 1033. Robolectric never answers that request, so the test feeds back the results itself,
 * and a second press after granting answers without a new request.
 */
package com.vr9.cv62.tvl.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.MainActivityTest;
import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GeneralFragmentTest {

    @Test
    public void rewardAdAndStoragePermission() {
        MainActivity activity = MainActivityTest.start();
        GeneralFragment fragment = new GeneralFragment();
        // commitNow attaches the fragment at once, so its button fields and views exist before the
        // clicks below.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.tb, fragment).commitNow();

        fragment.btn_reward_ad.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("广告加载中...", shadowOf(dialog).getMessage().toString());
        // The BFYAdMethod stub posts its reward callback on the main looper with a 1000 ms delay.
        // Idling for 2 seconds runs it, and that closes the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("恭喜获得奖励", ShadowToast.getTextOfLatestToast());

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.findViewById(R.id.btn_request_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric only records this request and never calls back, so the result below is
        // passed by hand with the same code.
        assertEquals(1033, request.requestCode);
        assertArrayEquals(storage, request.requestedPermissions);
        // One of the two refused: denied.
        activity.onRequestPermissionsResult(1033, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启存储权限", ShadowToast.getTextOfLatestToast());

        // Held permissions answer at once, without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.btn_request_permission).performClick();
        assertEquals("当前拥有存储权限 执行你要做的事", ShadowToast.getTextOfLatestToast());
        // The same recorded request object is still the last one, which proves that the second
        // click asked for nothing.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
