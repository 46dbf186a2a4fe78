/*
 * Fills a seckill title holder's title and status TextViews and its divider View from the row
 * view. unbind nulls them along with the held target, and it throws IllegalStateException on a
 * second call. A missing id or a wrong view type fails at bind time.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class ItemSeckTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSeckTitleAdapter.ViewHolder target;

  @UiThread
  public ItemSeckTitleAdapter$ViewHolder_ViewBinding(ItemSeckTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSeckTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.divider = null;
  }
}
