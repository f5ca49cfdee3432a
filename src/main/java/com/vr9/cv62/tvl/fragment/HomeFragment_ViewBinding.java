/*
 * Wires HomeFragment to its layout. The constructor finds the status bar image, both date labels
 * and the four tiles, stores them in the fragment's fields and gives each tile a debouncing click
 * listener that calls onViewClicked. It also keeps its own reference to each tile view, so unbind
 * can remove those listeners after the fragment's fields are cleared. unbind may be called once; a
 * second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Held apart from the fragment field so unbind can still reach this view to remove its listener
   * after target's fields are nulled.
   */
  public View ivImageOneView;

  public View ivImageTwoView;

  public View ivImageThreeView;

  public View ivImageFourView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same object backs the field, the saved
    // reference and the listener. The message names both the field and the method for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'iv_image_one' and method 'onViewClicked'");
    target.iv_image_one = Utils.castView(view, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
    ivImageOneView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, across all such listeners,
    // until the main thread has run a posted re-enable. It then forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'iv_image_two' and method 'onViewClicked'");
    target.iv_image_two = Utils.castView(view, R.id.iv_image_two, "field 'iv_image_two'", ImageView.class);
    ivImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_three, "field 'iv_image_three' and method 'onViewClicked'");
    target.iv_image_three = Utils.castView(view, R.id.iv_image_three, "field 'iv_image_three'", ImageView.class);
    ivImageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_four, "field 'iv_image_four' and method 'onViewClicked'");
    target.iv_image_four = Utils.castView(view, R.id.iv_image_four, "field 'iv_image_four'", ImageView.class);
    ivImageFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any second call fails at the check above.
    this.target = null;

    target.iv_screen = null;
    target.tv_day = null;
    target.tv_month = null;
    target.iv_image_one = null;
    target.iv_image_two = null;
    target.iv_image_three = null;
    target.iv_image_four = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    ivImageOneView.setOnClickListener(null);
    ivImageOneView = null;
    ivImageTwoView.setOnClickListener(null);
    ivImageTwoView = null;
    ivImageThreeView.setOnClickListener(null);
    ivImageThreeView = null;
    ivImageFourView.setOnClickListener(null);
    ivImageFourView = null;
  }
}
