/*
 * Looks up the more-link, the two inner RecyclerViews and the wrapping layout of the
 * item_home_seck block by id, and stores them in a HomeSilkAdapter.ViewHolder. unbind nulls all
 * four fields and throws if it is called a second time.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class HomeSilkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSilkAdapter.ViewHolder target;

  @UiThread
  public HomeSilkAdapter$ViewHolder_ViewBinding(HomeSilkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSilkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rvTitle = null;
    target.rvMain = null;
    target.itemLayout = null;
  }
}
