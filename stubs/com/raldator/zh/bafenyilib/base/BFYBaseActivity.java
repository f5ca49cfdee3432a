/*
 * Stand-in for the maker's base SDK activity (bafenyilib): sets the layout and calls the
 * subclass's hooks in the SDK's order. The SDK's swipe-back is not rebuilt.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BFYBaseActivity extends FragmentActivity {

    public boolean swipeBackEnable = true;

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle saveInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
