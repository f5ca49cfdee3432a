/*
 * Stand-in for the ad library's full-screen video callback.
 */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {

    void OnClose();

    void error(boolean isLoadSuccess, String error, int code);

    void onRewardSuccessShow();
}
