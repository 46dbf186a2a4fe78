/*
 * Fills a central-section holder's title, "more" link and inner RecyclerView from the row view.
 * unbind nulls all three along with the held target, and it throws IllegalStateException if called
 * twice. A missing id or a wrong view type fails at bind time.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class HomeCentralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCentralAdapter.ViewHolder target;

  @UiThread
  public HomeCentralAdapter$ViewHolder_ViewBinding(HomeCentralAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCentralAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
    target.rvGoods = null;
  }
}
