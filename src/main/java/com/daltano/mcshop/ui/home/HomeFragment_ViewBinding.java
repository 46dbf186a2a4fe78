/*
 * Binds HomeFragment's views under the given root and routes four clicks to its OnClick method.
 * The constructor looks up each id, failing when a required view is missing or of the wrong type,
 * and assigns the six fields. It also keeps the four clickable views, so unbind can detach their
 * listeners. unbind clears the fields and the listeners, and any second call throws because the
 * target has already been cleared.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views are kept here apart from the fragment's fields, because ibtn_news and
   * ibtn_scan have no field on the fragment and unbind still has to reach them.
   */
  private View tvSearchView;

  private View circleButtonView;

  private View ibtnNewsView;

  private View ibtnScanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'OnClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat taps, and
    // then reach OnClick with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // view_status_bar is bound as a plain View, so no type check is made.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.circle_button, "field 'circleBtn' and method 'OnClick'");
    target.circleBtn = Utils.castView(view, R.id.circle_button, "field 'circleBtn'", DragFloatActionButton.class);
    circleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ibtn_news and ibtn_scan only receive click listeners; no fragment field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.ibtn_news, "method 'OnClick'");
    ibtnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_scan, "method 'OnClick'");
    ibtnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mViewStatusBar = null;
    target.mRefreshLayout = null;
    target.mTvNewsCount = null;
    target.mRvMain = null;
    target.circleBtn = null;

    // Each listener is removed before its reference is dropped, so the detached views can no
    // longer call back into the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    circleButtonView.setOnClickListener(null);
    circleButtonView = null;
    ibtnNewsView.setOnClickListener(null);
    ibtnNewsView = null;
    ibtnScanView.setOnClickListener(null);
    ibtnScanView = null;
  }
}
