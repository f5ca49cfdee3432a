/*
 * Wires EveryDayPosterActivity's six view fields and its two clickable views to an inflated
 * layout, and releases them in unbind. The tv_go view is both a field and a click source. It is
 * fetched once with findRequiredView, cast to TextView for the field, and kept in goView. iv_close
 * is only a click source and is kept in closeView. Both listeners forward to the same
 * target.onViewClicked, which tells them apart by id.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EveryDayPosterActivity_ViewBinding implements Unbinder {

    public EveryDayPosterActivity target;

    public View goView;

    public View closeView;

    @UiThread
    public EveryDayPosterActivity_ViewBinding(EveryDayPosterActivity target, View view) {
        this.target = target;

        // The label strings name the field and method so a failed lookup on a missing id can
        // report what needed it.
        goView = Utils.findRequiredView(view, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
        target.tv_go = Utils.castView(goView, R.id.tv_go, "field 'tv_go'", TextView.class);
        goView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_bg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.iv_b_1 = Utils.findRequiredViewAsType(view, R.id.iv_b_1, "field 'iv_b_1'", ImageView.class);
        target.iv_b_2 = Utils.findRequiredViewAsType(view, R.id.iv_b_2, "field 'iv_b_2'", ImageView.class);
        target.iv_b_3 = Utils.findRequiredViewAsType(view, R.id.iv_b_3, "field 'iv_b_3'", ImageView.class);
        target.iv_b_4 = Utils.findRequiredViewAsType(view, R.id.iv_b_4, "field 'iv_b_4'", ImageView.class);
        closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {


        EveryDayPosterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeat call fail with IllegalStateException rather than
        // clear the views twice.
        this.target = null;

        target.tv_go = null;
        target.iv_bg = null;
        target.iv_b_1 = null;
        target.iv_b_2 = null;
        target.iv_b_3 = null;
        target.iv_b_4 = null;

        // Detaching both listeners stops later clicks from reaching the cleared target.
        goView.setOnClickListener(null);
        goView = null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
