/*
 * Stand-in for the ad library's reward video callback.
 */
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallback {

    void onRewardSuccessShow();
}
