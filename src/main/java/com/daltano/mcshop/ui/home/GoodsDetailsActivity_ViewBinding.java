/*
 * Connects GoodsDetailsActivity's fields and button clicks to the laid-out views. The one-argument
 * constructor searches the window's decor view. The two-argument constructor fills seven view
 * fields and gives the four buttons listeners that forward to onViewClicked, keeping each button
 * in a field of its own. unbind clears the fields, removes the listeners and drops the target, and
 * may run only once.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

/**
 * Binds the views and the four buttons annotated in GoodsDetailsActivity.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * These four button references exist only so unbind can remove their listeners; evaluate and
   * coupon have no activity field at all.
   */
  private View viewBtnEvaluate;

  private View viewBtnCoupon;

  private View viewBtnStore;

  private View viewBtnVideo;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // findRequiredView throws if the id is absent and castView then checks the type. The same view
    // becomes both the mBtnStore field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'mBtnStore' and method 'onViewClicked'");
    target.mBtnStore = Utils.castView(view, R.id.btn_store, "field 'mBtnStore'", Button.class);
    viewBtnStore = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a fast double tap on store calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'mBtnVideo' and method 'onViewClicked'");
    target.mBtnVideo = Utils.castView(view, R.id.btn_video, "field 'mBtnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "method 'onViewClicked'");
    viewBtnEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onViewClicked'");
    viewBtnCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.mTvSaleNum = null;
    target.mTvDesc = null;
    target.mBtnStore = null;
    target.mBtnVideo = null;

    // Removing the listeners releases the anonymous classes that hold the activity as target.
    viewBtnEvaluate.setOnClickListener(null);
    viewBtnEvaluate = null;
    viewBtnCoupon.setOnClickListener(null);
    viewBtnCoupon = null;
    viewBtnStore.setOnClickListener(null);
    viewBtnStore = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
  }
}
