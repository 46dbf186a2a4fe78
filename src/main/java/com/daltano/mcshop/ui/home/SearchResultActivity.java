/*
 * Shows a two-column grid of goods from a paged search and lets the user sort it and filter it by
 * price, brand and category. The screen works in one of three modes, chosen from the extras that
 * open puts into the launch Bundle: browsing a category, browsing an activity, or searching by
 * keyword. All requests go through goodsSearch, which sends the shared mParams map together with
 * the current page number. The sort buttons, the filter panel and pull-to-refresh each change
 * mParams or the page number and then call goodsSearch again. Brand and category lists are fetched
 * once, in init, to fill the filter panel's grids.
 */
package com.daltano.mcshop.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.KeyboardChangeListener;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.category.adapter.GoodsAdapter;
import com.daltano.mcshop.ui.category.dto.Categories;
import com.daltano.mcshop.ui.home.dto.CategoryBrandsDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {
    private static final String EXTAR_KEY_SEARCH_KEYWORD = "searchKeyword";
    private static final String EXTAR_KEY_CATEGORY = "category";
    private static final String EXTAR_KEY_CATEGORY_NAME = "categoryName";

    private String mSearchKeyword;
    private String category;
    private String categoryName;
    private String activityId;
    private String activityTitle;
    private String activityDesc;
    private String activityTime;
    private String couponId;
    private Long storeId;
    private String type;

    /**
     * Packs every argument into a Bundle under the keys that onGetBundle reads back. Nothing is
     * stored under "type", so a screen opened this way has a null type and sends no type filter.
     */
    public static void open(BaseActivity context, String keyword, String category, String categoryName,
                            String activityId,String activityTitle,
                            String activityDesc,String activityTime,String couponId, Long storeId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SEARCH_KEYWORD, keyword);
        bundle.putString(EXTAR_KEY_CATEGORY, category);
        bundle.putString(EXTAR_KEY_CATEGORY_NAME, categoryName);
        bundle.putString("activityId",activityId);
        bundle.putString("activityTitle",activityTitle);
        bundle.putString("activityDesc",activityDesc);
        bundle.putString("activityTime",activityTime);
        bundle.putString("couponId",couponId);
        bundle.putLong("storeId",storeId);
        context.startActivity(bundle, SearchResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing string extras become "" rather than null, so the StringUtil.isEmpty checks in
        // init pick the mode. A missing storeId becomes -1, which init treats as no store.
        mSearchKeyword = bundle.getString(EXTAR_KEY_SEARCH_KEYWORD, "");
        category = bundle.getString(EXTAR_KEY_CATEGORY, "");
        categoryName = bundle.getString(EXTAR_KEY_CATEGORY_NAME, "");
        activityId = bundle.getString("activityId","");
        activityTitle = bundle.getString("activityTitle","");
        activityDesc = bundle.getString("activityDesc","");
        activityTime = bundle.getString("activityTime","");
        couponId = bundle.getString("couponId","");
        storeId = bundle.getLong("storeId",-1);
        type = bundle.getString("type");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_result;
    }

    @BindView(R.id.rb_choose)
    CheckBox cbFilter;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.activity_bar)
    LinearLayout activityBar;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    @BindView(R.id.gv_category)
    NGridView gvCategory;
    @BindView(R.id.iv_all_brand)
    ImageView ivAllBrand;
    @BindView(R.id.iv_all_category)
    ImageView ivAllCategory;
    @BindView(R.id.activity_name)
    TextView tvActivityName;
    @BindView(R.id.activity_time)
    TextView tvActivityTime;
    /**
     * Request parameters shared by every search; they stay in the map between requests, so a sort
     * or filter set once applies to every later page until it is removed.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Page number, starting at 1; goodsSearch copies it into mParams just before each request.
     */
    private Integer pPageNumber = 1;

    private Drawable mPriNomalDrawable;
    private Drawable mPriLowDrawable;
    private Drawable mPriHightDrawable;

    private GoodsAdapter mAdapter;
    private List<GoodsDto> mDatas;

    /**
     * Kept up to date by the KeyboardChangeListener registered in init; the touch listener on the
     * filter and main layouts reads it.
     */
    private boolean isKeyboardShow = false;
    /**
     * Whether the filter panel llFilter is showing; toggled by the filter checkbox and cleared
     * when the filter is confirmed.
     */
    private boolean isDrawerOpen;
    /**
     * Whether a confirmed filter is in effect; used to set the filter checkbox's checked state
     * back after it toggles itself.
     */
    private boolean hasSelectFilter = false;
    /**
     * Selected rows are stored as adapter positions, not ids, so they refer to whatever list the
     * adapter is showing when btn_confirm turns them into ids.
     */
    private List<Integer> brandSelectPos = new ArrayList<>();
    private List<Integer> classSelectPos = new ArrayList<>();

    private QuickAdapter<CategoryBrandsDto.BrandsListBean> brandAdapter;
    private QuickAdapter<Categories> classAdapter;
    /**
     * Full fetched lists; the adapters may show only the first six entries of them while
     * collapsed.
     */
    private List<CategoryBrandsDto.BrandsListBean> brandsListBeen = new ArrayList<>();
    private List<Categories> classListBeen = new ArrayList<>();

    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Category mode: keyword and activity id are empty but a category name is given. The
        // search bar is hidden, the category name becomes the title, and a search icon is added
        // that opens SearchActivity with an empty keyword.
        if (StringUtil.isEmpty(mSearchKeyword) && !StringUtil.isEmpty(categoryName) && StringUtil.isEmpty(activityId)) {
            searchBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            setTitle(categoryName);
            mParams.put("categoryId", category);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.nav_ic_search);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchActivity.open(mContext,"",storeId);
                }
            });

        } else if (StringUtil.isEmpty(mSearchKeyword) && StringUtil.isEmpty(categoryName) && !StringUtil.isEmpty(activityId)) {
            searchBar.setVisibility(View.GONE);
            activityBar.setVisibility(View.VISIBLE);
            setTitle(activityTitle);
            mParams.put("activityId",activityId);
            tvActivityName.setText(activityDesc);
            tvActivityTime.setText(activityTime);
        } else {
            title.setVisibility(View.GONE);
            mViewStatusBar.setVisibility(View.GONE);//改变默认的单Title栏
            mParams.put("keyword", mSearchKeyword);
        }
        // Coupon, type and store filters are added on top of whichever mode was chosen, each only
        // when present. storeId is compared with the -1 default from onGetBundle.
        if (!StringUtil.isEmpty(couponId)){
            mParams.put("couponId",couponId);
        }
        if (!StringUtil.isEmpty(type)){
            mParams.put("type",type);
        }
        if (storeId != -1){
            mParams.put("storeId",storeId);
        }
        mPriNomalDrawable = getResources().getDrawable(R.drawable.ic_jiage);
        mPriLowDrawable = getResources().getDrawable(R.drawable.ic_jiage_down);
        mPriHightDrawable = getResources().getDrawable(R.drawable.ic_jiage_up);
        /// 这一步必须要做,否则不会显示.
        mPriNomalDrawable.setBounds(0, 0, mPriNomalDrawable.getMinimumWidth(),
                mPriNomalDrawable.getMinimumHeight());
        // setCompoundDrawables draws a Drawable within its current bounds, so each icon gets
        // bounds the size of its minimum width and height before it is used on the price button.
        mPriLowDrawable.setBounds(0, 0, mPriLowDrawable.getMinimumWidth(),
                mPriLowDrawable.getMinimumHeight());
        mPriHightDrawable.setBounds(0, 0, mPriHightDrawable.getMinimumWidth(),
                mPriHightDrawable.getMinimumHeight());

        mRvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        mRvMain.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        mDatas = new ArrayList<>();
        mAdapter = new GoodsAdapter(mContext, mDatas);
        mRvMain.setAdapter(mAdapter);
        // The position indexes mDatas directly, which is the same list the GoodsAdapter was built
        // with.
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDto goods = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, goods.goodsId,goods.activityId,null);
            }
        });

        mTvSearch.setText(mSearchKeyword);

        // The brand list and the first page of goods are requested together; only the goods
        // request dismisses the loading indicator.
        showLoading();
        loadBrand();
        goodsSearch();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pPageNumber++;
                goodsSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes goodsSearch's success callback replace
                // the list rather than append to it.
                pPageNumber = 1;
                goodsSearch();
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    isKeyboardShow = true;
                } else {
                    isKeyboardShow = false;
                }
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the keyboard is up, a touch-down on either layout only closes it and
                // consumes the event, so that first tap does not reach the views below.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isKeyboardShow) {
                        KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                        KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                        return true;
                    }
                }
                return false;
            }
        };
        llFilter.setOnTouchListener(onTouchListener);
        llMain.setOnTouchListener(onTouchListener);
        brandAdapter = new QuickAdapter<CategoryBrandsDto.BrandsListBean>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBrandsDto.BrandsListBean item) {
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setText(item.getBrandName());
                // Rows are recycled, so the checked state is set from brandSelectPos on every bind
                // rather than left as it was.
                if (brandSelectPos.contains(helper.getPosition())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brandSelectPos.contains(helper.getPosition())) {
                            // The cast to Integer makes List.remove(Object) remove the position
                            // value; without it remove(int) would remove by index.
                            brandSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            brandSelectPos.add(helper.getPosition());
                        }
                        // Rebinds every row so the checkbox states match brandSelectPos again.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvBrand.setAdapter(brandAdapter);
        // The category filter exists only when the screen was not opened for a fixed category.
        // Otherwise classAdapter stays null and the category section is hidden.
        if (StringUtil.isEmpty(category)){
            classAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_filter) {
                @Override
                protected void convert(final BaseAdapterHelper helper, Categories item) {
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setText(item.categoryName);
                    if (classSelectPos.contains(helper.getPosition())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (classSelectPos.contains(helper.getPosition())) {
                                classSelectPos.remove((Integer) helper.getPosition());
                            } else {
                                classSelectPos.add(helper.getPosition());
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            gvCategory.setAdapter(classAdapter);
            // Fills the category grid asynchronously; the grid is empty until the response
            // arrives.
            loadCategory();
        }else {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back_shop,R.id.btn_confirm,R.id.btn_reset,R.id.rb_choose, R.id.rb_sort, R.id.rb_price, R.id.rb_sale,R.id.tv_search,
            R.id.iv_all_brand, R.id.iv_all_category, R.id.ibtn_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_brand:
                // rotateArrow flips the tag before it is read here, so the cast sees the new
                // state: true means show the full list, false means show only the first six
                // brands.
                rotateArrow(ivAllBrand);
                if ((boolean) ivAllBrand.getTag()) {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                } else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, 6));
                }
                break;
            case R.id.iv_all_category:
                rotateArrow(ivAllCategory);
                if ((boolean) ivAllCategory.getTag()) {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                } else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, 6));
                }
                break;
            case R.id.iv_back_shop:
                finish();
                break;
            case R.id.ibtn_shop_cart:
                Bundle bundle = new Bundle();
                bundle.putInt("index", 3);
                startActivity(bundle, MainActivity.class);
                break;
            // When both bounds are given and the highest is below the lowest, a toast is shown and
            // the method returns, leaving mParams and the panel unchanged. Each bound is then set
            // or removed on its own, so a single bound still filters.
            case R.id.btn_confirm:
                String lowestPrice = etPriceLowest.getText().toString();
                String highestPrice = etPriceHighest.getText().toString();
                if (!StringUtil.isEmpty(lowestPrice) && !StringUtil.isEmpty(highestPrice)) {
                    if (StringUtil.toLong(highestPrice) < StringUtil.toLong(lowestPrice)) {
                        showToast("最高价不得低于最低价");
                        return;
                    }
                    mParams.put("minPrice", lowestPrice);
                    mParams.put("maxPrice", highestPrice);
                }
                if (!StringUtil.isEmpty(lowestPrice)) {
                    mParams.put("minPrice", lowestPrice);
                } else {
                    mParams.remove("minPrice");
                }
                if (!StringUtil.isEmpty(highestPrice)) {
                    mParams.put("maxPrice", highestPrice);
                } else {
                    mParams.remove("maxPrice");
                }
                // Joins the selected brand ids in the order they were selected, with commas.
                // Selecting positions 2 and then 0 gives "id2,id0". The ids are looked up in the
                // adapter's current data, not in brandsListBeen.
                if (brandSelectPos.size() != 0) {
                    String brandIds = "";
                    for (Integer pos : brandSelectPos) {
                        if (StringUtil.isEmpty(brandIds)) {
                            brandIds = brandAdapter.getData().get(pos).getBrandId();
                        } else {
                            brandIds = brandIds + "," + brandAdapter.getData().get(pos).getBrandId();
                        }
                    }
                    mParams.put("brandIds", brandIds);
                } else {
                    mParams.remove("brandIds");
                }
                if (classSelectPos.size() != 0) {
                    String categoryIds = "";
                    for (Integer pos : classSelectPos) {
                        if (StringUtil.isEmpty(categoryIds)) {
                            categoryIds = classAdapter.getData().get(pos).categoryId;
                        } else {
                            categoryIds = categoryIds + "," + classAdapter.getData().get(pos).categoryId;
                        }
                    }
                    mParams.put("categoryIds", categoryIds);
                } else {
                    mParams.remove("categoryIds");
                }
                // After confirming, the filter checkbox stays checked and the panel closes. The
                // next request starts from page 1.
                hasSelectFilter = true;
                cbFilter.setChecked(true);
                pPageNumber = 1;
                mParams.put("pageNumber", pPageNumber);
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                cbFilter.setChecked(hasSelectFilter);
                llFilter.setVisibility(View.GONE);
                goodsSearch();
                break;
            case R.id.btn_reset:
                // Clears the price fields and both selection lists, rebinds the grids so the
                // checkboxes clear, then drops every filter key and reloads page 1. The null check
                // covers screens opened for a fixed category, where no category adapter was
                // created.
                hasSelectFilter = false;
                etPriceHighest.setText("");
                etPriceLowest.setText("");
                brandSelectPos.clear();
                classSelectPos.clear();
                if (classAdapter != null) {
                    classAdapter.notifyDataSetChanged();
                }
                brandAdapter.notifyDataSetChanged();
                resetParamter();
                break;
            case R.id.rb_choose:
                // The CheckBox toggles itself on every click. When the panel is closed, its
                // checked state is set back to hasSelectFilter, so it shows whether a filter is
                // applied rather than whether the panel was opened.
                if (!isDrawerOpen) {
                    isDrawerOpen = true;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    llFilter.setVisibility(View.VISIBLE);
                } else {
                    isDrawerOpen = false;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    cbFilter.setChecked(hasSelectFilter);
                    llFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_sort:
                // Sorting by "all" or by "salenum" puts the price icon back to the neutral
                // drawable and reloads from page 1.
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "all");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_price:
                // A null tag counts as false, so the first tap sets it to true and sends orderBy
                // "1" with the down-arrow drawable. Each later tap flips between "1" and "2" and
                // their drawables.
                if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                    mRbPrice.setTag(false);
                } else {
                    mRbPrice.setTag(true);
                }
                mParams.put("sortField", "orderPrice");
                if ((boolean) mRbPrice.getTag()) {
                    mParams.put("orderBy", "1");
                    mRbPrice.setCompoundDrawables(null, null, mPriLowDrawable, null);
                } else {
                    mParams.put("orderBy", "2");
                    mRbPrice.setCompoundDrawables(null, null, mPriHightDrawable, null);
                }
                pPageNumber = 1;
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_sale:
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "salenum");
                showLoading();
                goodsSearch();
                break;
            case R.id.tv_search:
                SearchActivity.open(mContext, mSearchKeyword,storeId);
                break;
        }
    }

    /**
     * Removes only the price, brand and category filter keys. Sort order, mode keys, coupon, type
     * and store stay in mParams.
     */
    private void resetParamter() {
        mParams.remove("minPrice");
        mParams.remove("maxPrice");
        mParams.remove("brandIds");
        mParams.remove("categoryIds");
        pPageNumber = 1;
        goodsSearch();
    }

    private void goodsSearch() {
        // The page number is written into mParams on every call, so callers only need to change
        // pPageNumber.
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.search(mParams).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> response) {
                dismissLoading();
                // Page 1 replaces the list and scrolls back to the top; any later page is appended
                // below the current items.
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response);
                mAdapter.notifyDataSetChanged();
                // The row count returned for this page decides whether load-more stays available
                // (see onLoad). The empty view is shown only when the whole list is empty, not
                // when a later page comes back empty.
                onLoad(response.size());
                dismissLoading();
                if (mDatas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showContent();
                }
                if (pPageNumber == 1) {
                    mRvMain.scrollToPosition(0);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // A failed page is asked for again by the next load-more.
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                // Ends both the refresh and the load-more animations as unsuccessful without
                // marking that there is no more data, so the user can try loading again.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(0, false, false);
            }
        });
    }

    private void loadBrand() {
        Api.CATEGORY_API.brandsList().enqueue(new CallBack<List<CategoryBrandsDto.BrandsListBean>>() {
            @Override
            public void success(List<CategoryBrandsDto.BrandsListBean> response) {
                // Replaces the full brand list and shows all of it, so the grid starts expanded no
                // matter where the arrow is pointing.
                brandsListBeen.clear();
                brandsListBeen.addAll(response);
                brandAdapter.clear();
                brandAdapter.addAll(brandsListBeen);
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    private void loadCategory() {
        // Categories are requested with the argument "0", and the response fills the filter's
        // category grid.
        Api.CATEGORY_API.categories("0").enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> response) {
                classListBeen.clear();
                classListBeen.addAll(response);
                classAdapter.clear();
                classAdapter.addAll(classListBeen);
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * A page of fewer than 10 rows is taken as the last one. For example, 7 rows calls
     * finishLoadMore with noMoreData true, which stops further load-more, while 10 or more leaves
     * it on. The first argument delays finishing by 2000 ms.
     */
    protected void onLoad(int row) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);
        if (row < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    /**
     * The tag holds whether the arrow is expanded. A collapsed arrow turns 0 to 180 degrees and an
     * expanded one turns 180 to 360. fillAfter keeps the end angle, and the tag is then flipped
     * for the next call. The pivot is the view's centre in pixels, for example 24 for a
     * 48-pixel-wide icon.
     */
    public void rotateArrow(ImageView view) {
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        boolean isExpanded = false;
        if (view.getTag() != null && (boolean) view.getTag()) {
            isExpanded = true;
        }
        float fromDegrees, toDegrees;
        if (isExpanded) {
            fromDegrees = 180;
            toDegrees = 360;
        } else {
            fromDegrees = 0;
            toDegrees = 180;
        }
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
        view.setTag(!isExpanded);
    }
}
