/*
 * Wires StoreMainActivity's layout into the activity. The constructor looks up nineteen views and
 * stores them in the activity's fields. It also attaches debounced click listeners to ten views,
 * and every one of them calls the same onViewClicked, which must tell the views apart by the View
 * it receives. The ten clickable views are also kept in this binding's own fields so that unbind
 * can detach their listeners. The order of calls matters: construct the binding once the layout
 * holds all these ids, then call unbind once, because a second unbind throws.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for StoreMainActivity, written by hand (no annotation processor runs). The
 * screen has no base title bar; all clicks go to onViewClicked.
 */
public class StoreMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private StoreMainActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can reach it. This
   * includes views with no matching activity field, such as the confirm and reset buttons.
   */
  private View btnConfirmView;

  private View btnResetView;

  private View rbSortView;

  private View rbSaleView;

  private View rbPriceView;

  private View rbChooseView;

  private View ivBackShopView;

  private View tvSearchView;

  private View ivAllBrandView;

  private View ivAllCategoryView;

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target) {
    // Looks views up from the decor view, so the base title bar's views are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMainActivity_ViewBinding(final StoreMainActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws IllegalStateException with the
    // description string in the message. A layout missing any of these ids therefore fails at bind
    // time rather than later with a null field. castView likewise throws if the view is not an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_shop, "field 'ivBack'", ImageButton.class);
    ivBackShopView = view;
    // DebouncingOnClickListener drops any click, on this or any other debounced view, that arrives
    // before the main thread has run the re-enable posted by the previous click. A quick double
    // tap therefore calls onViewClicked once. The same pattern repeats for every clickable view
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onViewClicked'");
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    rbSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id rb_choose is bound as the CheckBox field cbFilter, and castView throws if
    // the layout gives that id any other view type.
    view = Utils.findRequiredView(source, R.id.rb_choose, "field 'cbFilter' and method 'onViewClicked'");
    target.cbFilter = Utils.castView(view, R.id.rb_choose, "field 'cbFilter'", CheckBox.class);
    rbChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_brand, "field 'ivAllBrand' and method 'onViewClicked'");
    target.ivAllBrand = Utils.castView(view, R.id.iv_all_brand, "field 'ivAllBrand'", ImageView.class);
    ivAllBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_category, "field 'ivAllCategory' and method 'onViewClicked'");
    target.ivAllCategory = Utils.castView(view, R.id.iv_all_category, "field 'ivAllCategory'", ImageView.class);
    ivAllCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    // Confirm and reset have no activity field; they are looked up only to attach the listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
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
    // The target is read into a local and the field is nulled before anything is cleared. A second
    // call therefore hits the null check and throws instead of touching the views again.
    StoreMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShopName = null;
    target.tvSearch = null;
    target.searchBar = null;
    target.ivShop = null;
    target.rbSort = null;
    target.rbSale = null;
    target.rbPrice = null;
    target.cbFilter = null;
    target.llFilter = null;
    target.refreshLayout = null;
    target.rvMain = null;
    target.llMain = null;
    target.gvBrand = null;
    target.gvCategory = null;
    target.ivAllBrand = null;
    target.ivAllCategory = null;
    target.etPriceLowest = null;
    target.etPriceHighest = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that refer to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbChooseView.setOnClickListener(null);
    rbChooseView = null;
    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivAllBrandView.setOnClickListener(null);
    ivAllBrandView = null;
    ivAllCategoryView.setOnClickListener(null);
    ivAllCategoryView = null;
  }
}
