/*
 * Binds a ShopClass1Adapter cell holder to its name text view when the holder is built. unbind
 * nulls that field and the target, so calling unbind twice throws IllegalStateException instead of
 * clearing again.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class ShopClass1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopClass1Adapter.ViewHolder target;

  @UiThread
  public ShopClass1Adapter$ViewHolder_ViewBinding(ShopClass1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClass1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
