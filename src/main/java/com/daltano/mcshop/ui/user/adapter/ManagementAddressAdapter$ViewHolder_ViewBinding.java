/*
 * Finds the name, phone, address, default badge and edit text of one address row and stores them
 * in the ViewHolder. unbind nulls them and throws on a second call. The edit click is attached by
 * the adapter's build, not here.
 */
package com.daltano.mcshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class ManagementAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagementAddressAdapter.ViewHolder target;

  @UiThread
  public ManagementAddressAdapter$ViewHolder_ViewBinding(ManagementAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the item layout must contain all five ids or construction
    // throws, naming the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvDefault = null;
    target.mTvEdit = null;
  }
}
