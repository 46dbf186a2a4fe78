/*
 * Binds the fields of HomeTopAdapter.ViewHolder to the views inside one inflated header row, and
 * later releases them. The constructor looks up each id under the given root view and stores the
 * typed view on the target holder. unbind drops the target reference and then nulls each of the
 * thirteen fields, so each binder can be unbound only once.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.daltano.mcshop.R;

public class HomeTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HomeTopAdapter.ViewHolder target;

  @UiThread
  public HomeTopAdapter$ViewHolder_ViewBinding(HomeTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the given
    // class, and the quoted string names the field in that error. Some ids and field names differ:
    // top_goods is stored in topOnline.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mLlBvPotion = Utils.findRequiredViewAsType(source, R.id.ll_bv_potion, "field 'mLlBvPotion'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'llJp'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.llBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'llBx'", LinearLayout.class);
    target.topOnline = Utils.findRequiredViewAsType(source, R.id.top_goods, "field 'topOnline'", RelativeLayout.class);
    target.ll_lv = Utils.findRequiredViewAsType(source, R.id.ll_lv, "field 'll_lv'", LinearLayout.class);
    target.ll_member = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'll_member'", LinearLayout.class);
    target.city_user = Utils.findRequiredViewAsType(source, R.id.city_user, "field 'city_user'", RelativeLayout.class);
    target.find_goods = Utils.findRequiredViewAsType(source, R.id.find_goods, "field 'find_goods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call on this binder hits the check
    // above.
    this.target = null;

    target.mBannerView = null;
    target.mLlBvPotion = null;
    target.llCoupon = null;
    target.llJp = null;
    target.llShop = null;
    target.llManager = null;
    target.llTj = null;
    target.llBx = null;
    target.topOnline = null;
    target.ll_lv = null;
    target.ll_member = null;
    target.city_user = null;
    target.find_goods = null;
  }
}
