/*
 * Wires SearchActivity's keyword box and search button to the layout. The constructor stores the
 * box in mEtKeyword and sends button clicks to onViewClicked. unbind nulls the field, removes the
 * listener and clears the target.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

/**
 * Binds the keyword box and the search button of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * button.
   */
  private View viewBtnSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    SearchActivity target = this.target;
    // A second call throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
