/*
 * Stores each row view of a seckill item, found by resource id in the row's view, into the
 * matching field of a SeckAdapter.ViewHolder, and clears those fields on unbind. The constructor
 * must run before the holder's build touches any view. unbind nulls its own target reference
 * first, so it works once per binding.
 */
package com.daltano.mcshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;
import com.daltano.mcshop.widget.RCProgressBar;

public class SeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckAdapter.ViewHolder target;

  @UiThread
  public SeckAdapter$ViewHolder_ViewBinding(SeckAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or the view
    // found is not of the requested class, so a layout change fails here rather than as a later
    // null.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.isFinish = Utils.findRequiredViewAsType(source, R.id.is_finish, "field 'isFinish'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = Utils.findRequiredViewAsType(source, R.id.tv_price_market, "field 'tvPriceMarket'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.isFinish = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.btnGrab = null;
  }
}
