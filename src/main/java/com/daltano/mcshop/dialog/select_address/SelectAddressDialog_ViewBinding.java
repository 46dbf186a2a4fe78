/*
 * Binds the dialog's title and list views by id and wires the back view to onBackClicked; unbind
 * clears the fields and detaches the listener.
 */
package com.daltano.mcshop.dialog.select_address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  private View tvBackView;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    // Binds against the window's decor view, so the dialog's content view must already be set, as
    // the dialog constructor does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'mLvRegion'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
    tvBackView = view;
    // The debouncing listener ignores further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap steps back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvRegion = null;

    // Detaching the listener stops the back view from holding on to the dialog.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
