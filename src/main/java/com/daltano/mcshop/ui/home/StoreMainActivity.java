/*
 * Shows one store's goods in a two-column paged grid and lets the user sort them and filter them
 * by price range, brand and category. Every query goes through goodsSearch, which sends the shared
 * mParams map with the current pPageNumber. The sort buttons, the filter panel's confirm and reset
 * buttons, pull-to-refresh and load-more each change mParams or the page number first and then
 * call it. The grid's adapter holds mDatas itself, so search callbacks change that list and notify
 * the adapter. Brand and category choices are kept as adapter positions and turned into
 * comma-joined ids only when the filter is confirmed.
 */
package com.daltano.mcshop.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.library.utils.glide.GlideUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.ui.category.adapter.GoodsAdapter;
import com.daltano.mcshop.ui.category.dto.Categories;
import com.daltano.mcshop.ui.home.dto.CategoryBrandsDto;
import com.daltano.mcshop.ui.home.dto.StoreInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreMainActivity extends BaseActivity {

    @BindView(R.id.iv_back_shop)
    ImageButton ivBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_choose)
    CheckBox cbFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private Drawable mPriNomalDrawable;  //排序图标
    private Drawable mPriLowDrawable;
    private Drawable mPriHightDrawable;
    /**
     * Query sent by every search. storeId is put once in init, and sortField, orderBy, the price
     * bounds and the id lists are added or removed by the buttons. Each key stays until it is
     * changed, so every new search keeps all earlier choices.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Same list object the adapter was built with. It is never replaced, only cleared and appended
     * to, so the adapter keeps showing it.
     */
    private List<GoodsDto> mDatas;
    private GoodsAdapter mAdapter;
    /**
     * Stays -1 when the starting bundle has no storeId entry.
     */
    private Long storeId = -1L;
    /**
     * Page to request next. A value of 1 means the result replaces the list instead of being
     * appended to it.
     */
    private Integer pPageNumber = 1;
    StoreInfo storeInfo;

    @Override
    protected void onGetBundle(Bundle bundle) {
        storeId = bundle.getLong("storeId", -1L);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The store header request and the first goods search are each enqueued on their own, and
        // neither waits for the other.
        loadStoreDetail();
        mParams.put("storeId", storeId);
        // setCompoundDrawables draws each drawable within the bounds already set on it, so the
        // three icons get their minimum size here. Drawables start with empty bounds, so without
        // this they would draw at zero size.
        mPriNomalDrawable = getResources().getDrawable(R.drawable.ic_jiage);
        mPriLowDrawable = getResources().getDrawable(R.drawable.ic_jiage_down);
        mPriHightDrawable = getResources().getDrawable(R.drawable.ic_jiage_up);
        mPriNomalDrawable.setBounds(0, 0, mPriNomalDrawable.getMinimumWidth(), mPriNomalDrawable.getMinimumHeight());
        mPriLowDrawable.setBounds(0, 0, mPriLowDrawable.getMinimumWidth(), mPriLowDrawable.getMinimumHeight());
        mPriHightDrawable.setBounds(0, 0, mPriHightDrawable.getMinimumWidth(), mPriHightDrawable.getMinimumHeight());

        mDatas = new ArrayList<>();
        mAdapter = new GoodsAdapter(mContext, mDatas);
        rvMain.setAdapter(mAdapter);
        rvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        rvMain.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        // The position indexes mDatas directly, which matches the grid because the adapter was
        // built on that same list.
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                GoodsDto dto = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, dto.goodsId, dto.activityId, null);
            }
        });
        // Load-more asks for the next page and refresh starts again from page 1. goodsSearch reads
        // pPageNumber to decide whether to replace the list or append to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pPageNumber++;
                goodsSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pPageNumber = 1;
                goodsSearch();
            }
        });

        // The first page loads with only storeId and the page number in the query.
        goodsSearch();

        initFilter();
    }

    /**
     * True while the filter panel is showing. It is toggled by the filter button and cleared by
     * confirm.
     */
    private boolean isDrawerOpen;
    private boolean isKeyboardShow = false;

    private void initFilter() {
        // Only records whether the keyboard is up, for the touch listener below to read.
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

        // A tap on the filter panel or the main area hides the open keyboard
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is consumed, and only while the keyboard is up. Every other
                // event returns false and is handled as usual.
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


        // Each row is a checkbox whose checked state is set from brandSelectPos on every bind,
        // both on and off, because row views are reused for other items.
        brandAdapter = new QuickAdapter<CategoryBrandsDto.BrandsListBean>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CategoryBrandsDto.BrandsListBean item) {
                final CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setText(item.getBrandName());
                if (brandSelectPos.contains(helper.getPosition())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Integer cast makes remove drop the matching value; with a plain int
                        // it would remove by index instead. notifyDataSetChanged then re-binds
                        // every row from the selection list.
                        if (brandSelectPos.contains(helper.getPosition())) {
                            brandSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            brandSelectPos.add(helper.getPosition());
                        }
                        notifyDataSetChanged();

                    }
                });

            }
        };
        gvBrand.setAdapter(brandAdapter);


        // Same scheme as the brand list, keyed by classSelectPos.
        classAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Categories item) {
                final CheckBox checkBox = helper.getView(R.id.checkbox);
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

        loadBrand();
        loadCategory();
    }


    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    @BindView(R.id.gv_category)
    NGridView gvCategory;
    @BindView(R.id.iv_all_brand)
    ImageView ivAllBrand;
    @BindView(R.id.iv_all_category)
    ImageView ivAllCategory;

    private QuickAdapter<CategoryBrandsDto.BrandsListBean> brandAdapter;
    private QuickAdapter<Categories> classAdapter;

    @OnClick({R.id.btn_confirm, R.id.btn_reset, R.id.rb_sort, R.id.rb_sale,
            R.id.rb_price, R.id.rb_choose, R.id.iv_back_shop, R.id.tv_search, R.id.iv_all_brand, R.id.iv_all_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_shop:
                finish();
                break;
            case R.id.tv_search:
                SearchActivity.open(mContext, null, storeId);
                break;
            // A CheckBox flips itself on every click, so closing the panel sets it back to
            // hasSelectFilter. It therefore stays ticked only after a confirmed filter.
            case R.id.rb_choose:
                if (isDrawerOpen) {
                    isDrawerOpen = false;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    cbFilter.setChecked(hasSelectFilter);
                    llFilter.setVisibility(View.GONE);
                } else {
                    isDrawerOpen = true;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    llFilter.setVisibility(View.VISIBLE);
                }
                break;
            // rotateArrow flips the tag before it is read here. The first tap finds a null tag,
            // treats it as collapsed, sets it true and shows the full list; the next tap sets it
            // false and shows the first six. Selections are kept by position, so they refer to
            // whatever item sits at that index in the list now shown.
            case R.id.iv_all_brand:
                rotateArrow(ivAllBrand);
                if ((Boolean) ivAllBrand.getTag()) {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                } else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, 6));
                }
                break;
            case R.id.iv_all_category:
                rotateArrow(ivAllCategory);
                if ((Boolean) ivAllCategory.getTag()) {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                } else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, 6));
                }
                break;
            // Sorting by all or by sales puts the price arrow back to its neutral icon. Any
            // orderBy set earlier by the price button stays in mParams.
            case R.id.rb_sort:
                rbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "all");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_sale:
                rbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "salenum");
                showLoading();
                goodsSearch();

                break;
            case R.id.rb_price:
                // The tag alternates on each tap and starts from true when it is unset. The first
                // tap sends orderBy 2 with the low icon, the second sends 1 with the high icon,
                // and so on.
                if (rbPrice.getTag() == null || !((Boolean) rbPrice.getTag())) {
                    rbPrice.setTag(true);
                } else {
                    rbPrice.setTag(false);
                }

                mParams.put("sortField", "orderPrice");
                if ((Boolean) rbPrice.getTag()) {
                    mParams.put("orderBy", "2");
                    rbPrice.setCompoundDrawables(null, null, mPriLowDrawable, null);
                } else {
                    mParams.put("orderBy", "1");
                    rbPrice.setCompoundDrawables(null, null, mPriHightDrawable, null);
                }
                pPageNumber = 1;
                showLoading();
                goodsSearch();
                break;
            // The two bounds are compared as longs only when both are filled. For example, lowest
            // 50 and highest 20 shows the toast and changes nothing. Otherwise each bound is set
            // or removed on its own below.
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

                String brand = "";
                String classfiy = "";

                // Ids are joined in the order the boxes were ticked. For example, selections [2,
                // 0] give the id at position 2, a comma, then the id at position 0.
                if (brandSelectPos.size() != 0) {
                    for (int pos : brandSelectPos) {
                        if (StringUtil.isEmpty(brand)) {
                            brand = brandAdapter.getData().get(pos).getBrandId();
                        } else {
                            brand = brand + "," + brandAdapter.getData().get(pos).getBrandId();
                        }
                    }
                    mParams.put("brandIds", brand);
                } else {
                    mParams.remove("brandIds");
                }


                if (classSelectPos.size() != 0) {
                    for (int pos : classSelectPos) {
                        if (StringUtil.isEmpty(classfiy)) {
                            classfiy = classAdapter.getData().get(pos).categoryId;
                        } else {
                            classfiy = classfiy + "," + classAdapter.getData().get(pos).categoryId;
                        }
                    }
                    mParams.put("categoryIds", classfiy);
                } else {
                    mParams.remove("categoryIds");
                }
                // Any confirm counts as an active filter, even with every field empty.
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
            // Clears the inputs and selections, redraws both lists, then searches again without
            // the filter keys. The panel stays open and the sorting is kept.
            case R.id.btn_reset:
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

        }
    }


    private void loadStoreDetail() {
        // storeInfo is set only on success. On failure the name and image keep their layout
        // defaults.
        Api.HOME_API.storeDetail(storeId).enqueue(new CallBack<StoreInfo>() {
            @Override
            public void success(StoreInfo response) {
                storeInfo = response;
                tvShopName.setText(response.storeName);
                GlideUtil.loadPicture(response.storeImage, ivShop);

            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Removes every filter key but leaves storeId and sorting, then searches again from page 1.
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
        // The page is written into mParams on every call, so callers only need to set pPageNumber.
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.search(mParams).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> goodsDtoList) {
                dismissLoading();
                if (pPageNumber == 1) {
                    mDatas.clear();
                }

                mDatas.addAll(goodsDtoList);
                mAdapter.notifyDataSetChanged();
                onLoad(goodsDtoList.size());
                dismissLoading();
                if (mDatas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showContent();
                }
                if (pPageNumber == 1) {
                    rvMain.scrollToPosition(0);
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
                // Both indicators stop as failed, with no delay. Load-more is not marked as having
                // no more data, so the user can pull again.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(0, false, false);
            }
        });
    }

    private List<Integer> brandSelectPos = new ArrayList<>();
    private List<Integer> classSelectPos = new ArrayList<>();
    private List<CategoryBrandsDto.BrandsListBean> brandsListBeen = new ArrayList<>();//品牌数据
    private List<Categories> classListBeen = new ArrayList<>();//分类数据


    private boolean hasSelectFilter = false;

    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;

    //获取品牌列表
    private void loadBrand() {
        // The full brand list is kept in brandsListBeen so the show-all arrow can switch between
        // it and its first six. A failed request leaves both lists unchanged.
        Api.CATEGORY_API.brandsList().enqueue(new CallBack<List<CategoryBrandsDto.BrandsListBean>>() {
            @Override
            public void success(List<CategoryBrandsDto.BrandsListBean> response) {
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

    //获取分类列表
    private void loadCategory() {
        // Same as loadBrand, for categories.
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


    @Override
    protected int getViewId() {
        return R.layout.activity_store_main;
    }

    protected void onLoad(int count) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(true);
        // Fewer than a full page means there is nothing more to load
        if (count < 10) {
            // Both calls mark the load as successful after a 2000 ms delay. For example, a page of
            // 7 items also sets no-more-data, while a page of 10 leaves load-more open.
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }


    /**
     * Turns the arrow half a turn about its centre and keeps the final pose, and the tag records
     * the state after the turn. A null tag counts as collapsed, so the first call goes from 0 to
     * 180 degrees and sets the tag true; the next goes from 180 to 360 and sets it false.
     */
    public void rotateArrow(ImageView view) {
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        boolean isExpanded = view.getTag() != null && (Boolean) view.getTag();
        if (isExpanded) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setTag(!isExpanded);
    }
}
