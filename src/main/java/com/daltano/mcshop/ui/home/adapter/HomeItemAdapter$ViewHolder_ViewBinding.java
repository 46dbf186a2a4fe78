/*
 * Looks up a row's image and name views by id and stores them in a HomeItemAdapter.ViewHolder.
 * unbind nulls both fields and may run only once.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.daltano.mcshop.R;

public class HomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.ViewHolder target;

  @UiThread
  public HomeItemAdapter$ViewHolder_ViewBinding(HomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", YLCircleImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsName = null;
  }
}
