/*
 * Binds MineCollectionActivity's tip layout, list, refresh layout, select-all check box, delete
 * text and bottom bar. Clicks on the check box, the delete text and the title bar's tv_right go to
 * the activity's onClick. Each clickable view is kept here so unbind can detach its listener.
 * tv_right has no field on the activity and is reached only through its listener.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for MineCollectionActivity, written by hand (no annotation processor runs).
 * tv_right belongs to the base title bar, so it is found only through the decor view.
 */
public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  /**
   * Held only so unbind can detach the listener; the activity's cbCheck field is cleared on its
   * own.
   */
  private View cbCheckView;

  private View tvDeleView;

  private View tvRightView;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // Looks views up from the decor view, so the base title bar's views are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    cbCheckView = view;
    // All three listeners call the same onClick with the clicked view, so the view passed in is
    // the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = Utils.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    tvDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // The lookup throws if the source root lacks tv_right, so a caller of the two-argument
    // constructor must pass a root that includes the title bar.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.cbCheck = null;
    target.tvDele = null;
    target.llBottom = null;

    // Clearing listeners drops the views' references to the activity through the anonymous
    // classes.
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    tvDeleView.setOnClickListener(null);
    tvDeleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
