/*
 * Subclasses supply getLayout and initView. getBaseLayout passes the layout up to BFYBaseActivity,
 * and initBaseView binds the views before calling initView, so bound fields are ready there.
 * Event-bus messages reach one optional listener set by createEventBus, and permission results are
 * passed on to PermissionRequester. onDestroy undoes the bus registration and the binding. The
 * static helpers set a view's height to the status bar and add a press effect, and isFastClick
 * throttles clicks.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.lib.core.common.util.event.MessageEvent;
import base.app.module.main.util.PermissionRequester;

/**
 * Binds the subclass's views with ButterKnife after its layout is set, and unbinds them on
 * destroy.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Starts 1000 ms before time zero, so the first click is never reported as fast.
     */
    public long lastClickTime = -1000;

    public Unbinder unbinder;

    /**
     * One listener per activity; a later createEventBus call replaces it.
     */
    public OnEventBusListener eventBusListener;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle saveInstanceState) {
        // Binding before initView lets initView use the bound fields; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        initView(saveInstanceState);
    }

    @Override
    public void initAnylayerShow() {
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread even when the event was posted on another
     * thread; with a null listener the events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(messageEvent);
        }
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent messageEvent);
    }

    /**
     * Gives the view the status bar's height, so the content below it starts under the bar.
     */
    public static void setStatusHeight(View view) {
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, for example from being inflated inside a
        // parent. A zero resource id gives a height of 0.
        view.getLayoutParams().height = resourceId > 0 ? view.getResources().getDimensionPixelSize(resourceId) : 0;
        // Setting the params again requests a new layout so that the height change shows.
        view.setLayoutParams(view.getLayoutParams());
    }

    /**
     * True when the last click was less than 500 ms ago.
     */
    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // The time is updated even on a fast click. Clicks at 1000 and 1300 ms make the second one
        // fast, and a stream of clicks 400 ms apart stays fast throughout.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Shrinks the view while it is pressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1f);
                v.setScaleY(1f);
            }
            // Returning false leaves the event to the view's own handling, so click listeners
            // still fire.
            return false;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that any callback PermissionRequester holds for this code gets
        // its answer.
        PermissionRequester.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the activity registers only after createEventBus has run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when initBaseView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
