/*
 * Binds MainActivity's four tab radio buttons. Each is looked up by id, cast to RadioButton,
 * stored in the activity's field, and given a click listener that calls onViewClicked. The views
 * are also kept here so that unbind can remove the listeners and clear the fields. unbind may run
 * only once.
 */
package com.daltano.mcshop.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbHomeView;
  private View rbCategoryView;
  private View rbCartView;
  private View rbMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // RadioButton; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onViewClicked'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    rbHomeView = view;
    // The debouncing listener drops clicks that come before the main thread re-enables it, so a
    // burst of taps calls onViewClicked once. MainActivity's performClick calls also go through
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category, "field 'mRbCategory' and method 'onViewClicked'");
    target.mRbCategory = Utils.castView(view, R.id.rb_category, "field 'mRbCategory'", RadioButton.class);
    rbCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart, "field 'mRbCart' and method 'onViewClicked'");
    target.mRbCart = Utils.castView(view, R.id.rb_cart, "field 'mRbCart'", RadioButton.class);
    rbCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mRbMine' and method 'onViewClicked'");
    target.mRbMine = Utils.castView(view, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbHome = null;
    target.mRbCategory = null;
    target.mRbCart = null;
    target.mRbMine = null;

    // The listeners refer to the activity, so removing them lets the activity be freed.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbCategoryView.setOnClickListener(null);
    rbCategoryView = null;
    rbCartView.setOnClickListener(null);
    rbCartView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
  }
}
