/*
 * Binds the five views of RecomendGoodsAdapter.ViewHolder from a row's root view and clears them
 * on unbind. A lookup fails during binding if an id is missing or the view has another type.
 * unbind may run once, after which the target reference is null.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.daltano.mcshop.R;

public class RecomendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to reject a second call.
   */
  private RecomendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecomendGoodsAdapter$ViewHolder_ViewBinding(RecomendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    // tag_list is bound as a FlexboxLayout, the container that the adapter empties and refills
    // with tag views on each bind.
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so a repeated call throws at the check above.
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.buyNum = null;
    target.tagList = null;
  }
}
