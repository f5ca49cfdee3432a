/*
 * Stand-in for the ad library: no ad network is reached; an ad "shows" at once, is logged and
 * closes.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        Log.i("BFYAdMethod", "full-screen video ad shown");
        callback.onRewardSuccessShow();
        callback.OnClose();
    }
}
