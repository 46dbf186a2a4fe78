/*
 * Binds a LeftAdapter row holder to its layout. The constructor finds the name text and the
 * selection indicator in the row view and stores them in the holder. unbind clears both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class LeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeftAdapter.ViewHolder target;

  @UiThread
  public LeftAdapter$ViewHolder_ViewBinding(LeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewIndicator = null;
  }
}
