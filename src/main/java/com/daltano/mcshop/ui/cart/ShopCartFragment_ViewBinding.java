/*
 * Connects a cart fragment to its layout. The constructor finds each view under source, stores
 * sixteen of them in the fragment's fields, and gives seven views a debouncing click listener that
 * passes the clicked view to the fragment's onViewClicked. unbind undoes both halves by nulling
 * the fields and removing the listeners, and may be called once per binding.
 */
package com.daltano.mcshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for ShopCartFragment, written by hand (no annotation processor runs). It is
 * created with the fragment's inflated root view and routes the seven clicks to onViewClicked.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * These seven fields keep each view that got a listener, so unbind can remove it; btn_main and
   * iv_back have no fragment field, which makes these the only references to them.
   */
  private View btnRightView;

  private View btnDelView;

  private View btnMainView;

  private View ivBackView;

  private View cbAllView;

  private View btnCollectView;

  private View btnSettlementView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if an id is missing under source, the library throws an error
    // naming the description string, such as field 'mViewStatusBar'.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // For a view that is both a field and a click target, the view is found once. castView then
    // checks its type before the field is set, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells the seven sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mLvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mLvGoods'", NExpandableListView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
    target.mLlPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'mLlPriceRoot'", LinearLayout.class);
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // sees the new state of mCbAll.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNotShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_not_shipping_fee, "field 'mTvNotShippingFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", BGButton.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'mBtnSettlement' and method 'onViewClicked'");
    target.mBtnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'mBtnSettlement'", BGButton.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // btn_main and iv_back are bound for the click only; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ShopCartFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the layout's views after unbind.
    target.mViewStatusBar = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mFlEmpty = null;
    target.mLvGoods = null;
    target.llPrice = null;
    target.mTvTotalPrice = null;
    target.mTvDiscountedPrice = null;
    target.mLlPriceRoot = null;
    target.mCbAll = null;
    target.mTvNotShippingFee = null;
    target.mBtnDel = null;
    target.mBtnCollect = null;
    target.mBtnSettlement = null;
    target.mTipLayout = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped; otherwise the views would keep the fragment reachable.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
  }
}
