/*
 * Connects EveryDayActivity's two image fields and its back-button click to views of an inflated
 * layout, and undoes this in unbind. The constructor looks each view up by id and keeps the back
 * view so unbind can detach its listener. unbind may run only once after construction.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EveryDayActivity_ViewBinding implements Unbinder {

    public EveryDayActivity target;

    public View backView;

    @UiThread
    public EveryDayActivity_ViewBinding(EveryDayActivity target, View view) {
        this.target = target;

        // The required lookups fail if the layout lacks the id, and the label strings name what
        // needed it.
        target.iv_screen = Utils.findRequiredViewAsType(view, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.iv_src = Utils.findRequiredViewAsType(view, R.id.iv_src, "field 'iv_src'", ImageView.class);
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        // Clicks on the back view pass through a debouncing listener to target.onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {


        EveryDayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of touching views already
        // nulled.
        this.target = null;

        target.iv_screen = null;
        target.iv_src = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
