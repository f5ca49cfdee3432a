package com.raldator.heartrate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import base.sdk.heartrate.permission.CameraPermissionCallback;

public class HeartRateView extends FrameLayout {
    public HeartRateView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void init(BFYBaseActivity activity, String appId, CameraPermissionCallback callback) { }
}
