/*
 * Binds a ShopClassAdapter child holder to its grid. The constructor finds gv_class in the child
 * row and casts it to NGridView, throwing if the id is missing or the type differs. unbind clears
 * the field and the target, so a second unbind throws IllegalStateException.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.daltano.mcshop.R;

public class ShopClassAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopClassAdapter.ChildViewHolder target;

  @UiThread
  public ShopClassAdapter$ChildViewHolder_ViewBinding(ShopClassAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", NGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvClass = null;
  }
}
