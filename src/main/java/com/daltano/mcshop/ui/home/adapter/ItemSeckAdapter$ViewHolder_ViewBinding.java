/*
 * Binds the seven fields of ItemSeckAdapter.ViewHolder to views of one flash-sale row and releases
 * them on unbind. Each typed lookup stores its view on the target. unbind clears the target
 * reference first and then nulls each field, so it succeeds only once per binder.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;
import com.daltano.mcshop.widget.RCProgressBar;

public class ItemSeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which checks it to reject a repeated call.
   */
  private ItemSeckAdapter.ViewHolder target;

  @UiThread
  public ItemSeckAdapter$ViewHolder_ViewBinding(ItemSeckAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture3 = Utils.findRequiredViewAsType(source, R.id.iv_picture3, "field 'ivPicture3'", ImageView.class);
    target.tvStorePrice3 = Utils.findRequiredViewAsType(source, R.id.tv_store_price3, "field 'tvStorePrice3'", TextView.class);
    target.tvMarketPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_market_price3, "field 'tvMarketPrice3'", TextView.class);
    // The item3 layout is stored in llItem3. A missing id or a wrong view type fails here, and the
    // error names the quoted field.
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'llItem3'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSeckAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture3 = null;
    target.tvStorePrice3 = null;
    target.tvMarketPrice3 = null;
    target.llItem3 = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
  }
}
