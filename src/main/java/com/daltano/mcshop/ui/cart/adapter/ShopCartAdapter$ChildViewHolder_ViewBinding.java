/*
 * Sets the eight views of a cart line row on a ShopCartAdapter.ChildViewHolder, found under
 * source, and nulls them again on unbind. Only fields are bound here, with no listeners; the
 * adapter attaches fresh listeners each time it binds the row. A second unbind throws, because the
 * first clears target.
 */
package com.daltano.mcshop.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class ShopCartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ChildViewHolder target;

  @UiThread
  public ShopCartAdapter$ChildViewHolder_ViewBinding(ShopCartAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each view is required: an id missing under source makes the library throw with the quoted
    // field description, so the row layout must contain all eight ids.
    target.cbGoods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbGoods = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvMinus = null;
    target.tvNum = null;
    target.tvPlus = null;
    target.tvDelete = null;
  }
}
