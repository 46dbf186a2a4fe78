/*
 * Attaches SearchResultActivity's views and click targets in one pass over the given source view.
 * Views the activity keeps as fields are stored on the target. Eleven clickable views are also
 * kept in this class's own fields, because unbind needs them to remove the listeners; six of those
 * have no activity field at all. unbind then clears every target field and listener, and throws if
 * called twice.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * ButterKnife binding for SearchResultActivity, written by hand (no annotation processor runs). All
 * clicks, including the two filter arrows and the cart button, go to onViewClicked.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Each View field here holds a clickable view only so unbind can reach it; none of them is read
   * anywhere else in this class.
   */
  private View ivBackShopView;

  private View btnConfirmView;

  private View btnResetView;

  private View rbChooseView;

  private View rbSortView;

  private View rbPriceView;

  private View rbSaleView;

  private View tvSearchView;

  private View ivAllBrandView;

  private View ivAllCategoryView;

  private View ibtnShopCartView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Looks views up from the decor view, so the base title bar's views are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // rb_choose goes into cbFilter typed as CheckBox, and castView throws if the view in the
    // layout has another type.
    view = Utils.findRequiredView(source, R.id.rb_choose, "field 'cbFilter' and method 'onViewClicked'");
    target.cbFilter = Utils.castView(view, R.id.rb_choose, "field 'cbFilter'", CheckBox.class);
    rbChooseView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by id.
    // The debouncing listener drops a second click that arrives before the first has been posted
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // type differs, so a broken layout shows up at binding time.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    target.activityBar = Utils.findRequiredViewAsType(source, R.id.activity_bar, "field 'activityBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a bare View, so any view type under view_status_bar fits.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'mRbPrice' and method 'onViewClicked'");
    target.mRbPrice = Utils.castView(view, R.id.rb_price, "field 'mRbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the refresh layout, the filter panel and the two filter grids are only stored for
    // the activity; this class adds no behaviour to them.
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
    // The all-brand and all-category arrows are both stored on the activity and clickable, sharing
    // onViewClicked with the rest.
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
    // The ids activity_name and activity_time map onto tvActivityName and tvActivityTime; this is
    // the only place the two sets of names meet.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'tvActivityTime'", TextView.class);
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    // From here on the views are bound for clicks only: no activity field receives them, so this
    // class's fields are the only references it keeps.
    view = Utils.findRequiredView(source, R.id.iv_back_shop, "method 'onViewClicked'");
    ivBackShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.rb_sort, "method 'onViewClicked'");
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale, "method 'onViewClicked'");
    rbSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any required id above is missing, the constructor throws part way through, leaving
    // earlier fields set and later ones unset.
    view = Utils.findRequiredView(source, R.id.ibtn_shop_cart, "method 'onViewClicked'");
    ibtnShopCartView = view;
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
    SearchResultActivity target = this.target;
    // The target is read into a local and cleared first, so a second unbind throws here before
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer points at its views
    // after unbinding.
    target.cbFilter = null;
    target.searchBar = null;
    target.activityBar = null;
    target.mTvSearch = null;
    target.mViewStatusBar = null;
    target.mRbPrice = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.llFilter = null;
    target.llMain = null;
    target.gvBrand = null;
    target.gvCategory = null;
    target.ivAllBrand = null;
    target.ivAllCategory = null;
    target.tvActivityName = null;
    target.tvActivityTime = null;
    target.etPriceLowest = null;
    target.etPriceHighest = null;

    // Listeners are removed as well as the references dropped, since each anonymous listener holds
    // the activity as target.
    ivBackShopView.setOnClickListener(null);
    ivBackShopView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    rbChooseView.setOnClickListener(null);
    rbChooseView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivAllBrandView.setOnClickListener(null);
    ivAllBrandView = null;
    ivAllCategoryView.setOnClickListener(null);
    ivAllCategoryView = null;
    // The cart button is unhooked last; this order differs from the binding order, and nothing
    // here depends on it.
    ibtnShopCartView.setOnClickListener(null);
    ibtnShopCartView = null;
  }
}
