/*
 * Binding happens in onCreateView, so the bound fields exist by finishCreateView, which
 * onViewCreated calls. Unbinding happens in onDestroyView, matching the view's lifetime rather
 * than the fragment's. The status, scale and click helpers delegate to BaseActivity's shared code,
 * and addClick needs the view to exist already.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it with ButterKnife and then calls finishCreateView.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    /**
     * Starts 1000 ms before time zero, so the first click is never reported as fast.
     */
    public long lastClickTime = -1000;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding with the view matters because the fragment can outlive its view and be
            // given a new one by a later onCreateView.
            unbinder.unbind();
        }
    }

    public void setStatusHeight(View view) {
        BaseActivity.setStatusHeight(view);
    }

    /**
     * True when the last click was less than 500 ms ago.
     */
    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void addScaleTouch(View view) {
        BaseActivity.addScaleTouch(view);
    }

    /**
     * The same press effect for the home tiles.
     */
    public void addScaleTouch2(View view) {
        // Does the same as addScaleTouch.
        BaseActivity.addScaleTouch(view);
    }

    public void addClick(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // requireView throws outside the view's lifetime. Every id must exist in the layout,
            // or findViewById returns null and this call throws.
            requireView().findViewById(id).setOnClickListener(listener);
        }
    }
}
