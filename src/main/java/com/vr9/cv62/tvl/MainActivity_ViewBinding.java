/*
 * Fills the MainActivity fields from the given view: five radio buttons, five bottom labels, the
 * update badge and viewTag. It gives each of the five tab containers its own debouncing listener
 * that calls onViewClicked. unbind mirrors the constructor by clearing every field and listener,
 * and it can run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tab host's views and routes the five tab clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    public MainActivity target;

    /**
     * The five tab containers, in tabIds order, kept so that unbind can detach their listeners.
     */
    public View[] tabViews;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view is not of the requested
        // class; the quoted description is what that error names.
        target.rbt_main_home = Utils.findRequiredViewAsType(view, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
        target.rbt_main_heart_rate = Utils.findRequiredViewAsType(view, R.id.rbt_main_heart_rate, "field 'rbt_main_heart_rate'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(view, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        target.rbt_main_calendar = Utils.findRequiredViewAsType(view, R.id.rbt_main_calendar, "field 'rbt_main_calendar'", RadioButton.class);
        target.rbt_main_weather = Utils.findRequiredViewAsType(view, R.id.rbt_main_weather, "field 'rbt_main_weather'", RadioButton.class);
        target.tv_tap_bottom_1 = Utils.findRequiredViewAsType(view, R.id.tv_tap_bottom_1, "field 'tv_tap_bottom_1'", TextView.class);
        target.tv_tap_bottom_2 = Utils.findRequiredViewAsType(view, R.id.tv_tap_bottom_2, "field 'tv_tap_bottom_2'", TextView.class);
        target.tv_tap_bottom_3 = Utils.findRequiredViewAsType(view, R.id.tv_tap_bottom_3, "field 'tv_tap_bottom_3'", TextView.class);
        target.tv_tap_bottom_4 = Utils.findRequiredViewAsType(view, R.id.tv_tap_bottom_4, "field 'tv_tap_bottom_4'", TextView.class);
        target.tv_tap_bottom_5 = Utils.findRequiredViewAsType(view, R.id.tv_tap_bottom_5, "field 'tv_tap_bottom_5'", TextView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(view, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.viewTag = Utils.findRequiredView(view, R.id.viewTag, "field 'viewTag'");
        // Home, heart rate, setting, calendar, weather: the same order as the radio buttons above,
        // and the order that fills tabViews.
        int[] tabIds = {R.id.rl_main_home, R.id.rl_main_heart_rate, R.id.rl_main_setting, R.id.rl_main_calendar, R.id.rl_main_weather};
        tabViews = new View[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabViews[i] = Utils.findRequiredView(view, tabIds[i], "method 'onViewClicked'");
            // The body uses only target and the clicked view, so one kind of listener serves every
            // tab; debouncing drops rapid repeat taps.
            tabViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Throws on a second call, so only one unbind of this binding ever clears the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rbt_main_home = null;
        target.rbt_main_heart_rate = null;
        target.rbt_main_setting = null;
        target.rbt_main_calendar = null;
        target.rbt_main_weather = null;
        target.tv_tap_bottom_1 = null;
        target.tv_tap_bottom_2 = null;
        target.tv_tap_bottom_3 = null;
        target.tv_tap_bottom_4 = null;
        target.tv_tap_bottom_5 = null;
        target.iv_new_update = null;
        target.viewTag = null;

        // tabViews is always filled by the constructor; removing the listeners drops the views'
        // references to the target.
        for (View tabView : tabViews) {
            tabView.setOnClickListener(null);
        }
        tabViews = null;
    }
}
