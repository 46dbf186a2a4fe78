/*
 * Binds the five view fields of SeckListActivity by id and later clears them. The constructor
 * looks up each view under a root view and fails if a view is missing or has the wrong type.
 * unbind nulls every field, so the activity holds no views afterwards.
 */
package com.daltano.mcshop.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckListActivity_ViewBinding implements Unbinder {
  private SeckListActivity target;

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mLlBvPotion = Utils.findRequiredViewAsType(source, R.id.ll_bv_potion, "field 'mLlBvPotion'", LinearLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mLlBvPotion = null;
    target.rvTitle = null;
    target.rvMain = null;
    target.mRefreshLayout = null;
  }
}
