/*
 * Binds a ShopClassAdapter group holder to its header text. The constructor finds tv_name in the
 * group row as a TextView, throwing if the id is missing or the type differs. unbind nulls the
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class ShopClassAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopClassAdapter.GroupViewHolder target;

  @UiThread
  public ShopClassAdapter$GroupViewHolder_ViewBinding(ShopClassAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
