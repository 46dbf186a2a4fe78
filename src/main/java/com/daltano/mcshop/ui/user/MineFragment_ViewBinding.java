/*
 * Binds MineFragment's user block, nickname text, mobile text and login button. It also attaches
 * one debouncing listener per entry, each forwarding to onViewClicked. Only the login button is
 * both a field and a click target; the five other entries are reached only through their
 * listeners. Every clickable view is therefore kept here so unbind can detach it. There is no
 * one-argument constructor: the caller passes the fragment's inflated root as source.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;
  /**
   * Each of these six references exists only so unbind can clear the listener set on that view.
   */
  private View btnLoginView;
  private View tvCollectionView;
  private View tvAddressView;
  private View tvMessageCenterView;
  private View tvBindPhoneView;
  private View tvChangePhoneView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // The description names both the field and the method, so an error for a missing btn_login
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // Debouncing drops a second click that arrives before the main thread has handled the first,
    // so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click. The fragment has no field for tv_collection, so an error for a
    // missing id names only the method.
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_center, "method 'onViewClicked'");
    tvMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onViewClicked'");
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    tvChangePhoneView = view;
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
    MineFragment target = this.target;
    // The first call nulls target, so a repeated unbind throws here and the listeners are not
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding its old view tree after the views are
    // torn down.
    target.mLlUserInfo = null;
    target.mTvNickName = null;
    target.mTvMobile = null;
    target.mBtnLogin = null;

    // Clearing listeners drops the views' references to the fragment through the anonymous
    // classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvMessageCenterView.setOnClickListener(null);
    tvMessageCenterView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
  }
}
