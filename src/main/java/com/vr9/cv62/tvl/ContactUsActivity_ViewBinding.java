package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactUsActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how unbind detects a second call.
     */
    public ContactUsActivity target;

    /**
     * Kept only so that unbind can remove its listener.
     */
    public View backView;

    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View view) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.iv_screen = Utils.findRequiredViewAsType(view, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_copyright = Utils.findRequiredViewAsType(view, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks.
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
        ContactUsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_screen = null;
        target.tv_copyright = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
