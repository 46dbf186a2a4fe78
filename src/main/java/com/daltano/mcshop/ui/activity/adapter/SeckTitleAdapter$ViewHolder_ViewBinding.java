/*
 * Stores the timing and status texts and the divider image of a SeckTitleAdapter.ViewHolder, found
 * in its row view, and clears them on unbind. unbind nulls its own target first, so a second call
 * throws instead of clearing twice.
 */
package com.daltano.mcshop.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class SeckTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckTitleAdapter.ViewHolder target;

  @UiThread
  public SeckTitleAdapter$ViewHolder_ViewBinding(SeckTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view found has another
    // class.
    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timing = null;
    target.status = null;
    target.divider = null;
  }
}
