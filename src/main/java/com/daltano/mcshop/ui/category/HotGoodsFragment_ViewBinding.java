/*
 * Resolves the six views HotGoodsFragment needs from the given root view and writes them into its
 * fields, and unbind clears them. There is only the two-argument constructor, so the caller
 * supplies the fragment's inflated view as source. Each lookup is required, so a missing id or a
 * view of the wrong type fails during construction instead of leaving a null field.
 */
package com.daltano.mcshop.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.daltano.mcshop.R;

public class HotGoodsFragment_ViewBinding implements Unbinder {
  private HotGoodsFragment target;

  @UiThread
  public HotGoodsFragment_ViewBinding(HotGoodsFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    // Here lv_goods must be a RecyclerView, while CategoryActivity binds the same id as an
    // ExpandableListView from its own layout.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsFragment target = this.target;
    // unbind is single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleView = null;
    target.lvLeft = null;
    target.lvGoods = null;
    target.tipLayout = null;
    target.llTitleBar = null;
  }
}
