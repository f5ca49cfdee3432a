/*
 * Stand-in for the ad library: no ad network is reached; an ad "shows" at once, is logged and
 * closes. A reward ad "loads" for a second, is logged and rewards.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;

public class BFYAdMethod {

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        Log.i("BFYAdMethod", "full-screen video ad shown");
        callback.onRewardSuccessShow();
        callback.OnClose();
    }

    public static void showRewardVideoAd(Activity activity, RewardVideoAdCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i("BFYAdMethod", "reward video ad shown");
            callback.onRewardSuccessShow();
        }, 1000);
    }
}
