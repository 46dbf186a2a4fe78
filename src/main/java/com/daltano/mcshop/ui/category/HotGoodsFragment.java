/*
 * Category tab inside MainActivity, showing top-level categories in a vertical list on the left
 * and the selected category's children in a two-column grid on the right. Both adapters wrap mData
 * and cData, which are mutated in place and then announced with notifyDataSetChanged. The chosen
 * top-level id is kept in the static curentCategory, which outlives any one fragment instance.
 * refreshCategory reapplies it after the tree loads and falls back to the first category when it
 * is empty or matches no row. Tapping a child opens search results for that child, and the host's
 * screenWidth is handed to the grid adapter.
 */
package com.daltano.mcshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.category.adapter.LeftAdapter;
import com.daltano.mcshop.ui.category.adapter.ShopClass1Adapter;
import com.daltano.mcshop.ui.category.dto.Categories;
import com.daltano.mcshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class HotGoodsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    private LeftAdapter leftAdapter;
    private ShopClass1Adapter shopClassAdapter;
    private MainActivity mainActivity;
    /**
     * Static, so the choice survives recreation of the fragment; an empty string means nothing is
     * remembered.
     */
    public static String curentCategory = "";

    @Override
    protected int getViewId() {
        return R.layout.fragment_hot_goods;
    }

    @Override
    protected void firstInit(Bundle onSaveInstance) {
    }

    List<Categories> mData = new ArrayList<>();
    List<Categories> cData = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // This cast throws ClassCastException if any activity other than MainActivity hosts the
        // fragment.
        mainActivity = (MainActivity) getActivity();
        btnBack.setVisibility(View.GONE);
        titleView.setText(getString(R.string.home_class));
        titleView.setTextColor(getResources().getColor(R.color.color_33));

        leftAdapter = new LeftAdapter(mData);
        llTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                for (Categories it : mData) {
                    it.isSelect = false;
                }

                Categories category = mData.get(position);

                // The id is stored here so that refreshCategory can restore this choice after a
                // later reload.
                curentCategory = category.categoryId;
                category.isSelect = true;
                cData.clear();
                if (category.childCategories != null) {
                    cData.addAll(category.childCategories);
                }

                leftAdapter.notifyDataSetChanged();
                shopClassAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager manager2 = new GridLayoutManager(mContext, 2);
        lvGoods.setLayoutManager(manager2);
        // The grid layout manager is set before the adapter, which receives the host's screen
        // width along with the shared child list.
        shopClassAdapter = new ShopClass1Adapter(cData, mainActivity.screenWidth);
        shopClassAdapter.setOnItemClickListener(new OnItemListener() {

            @Override
            public void onItem(View view, int position) {
                Categories categories = cData.get(position);
                // Only the child's category id and name narrow the search; the other filter
                // arguments are null and the last is -1L.
                SearchResultActivity.open(mContext, null, categories.categoryId, categories.categoryName, null, null, null, null, null, -1L);
            }
        });
        lvGoods.setAdapter(shopClassAdapter);
        loadCategory();
    }

    private void loadCategory() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {

            @Override
            public void success(List<Categories> datas) {
                // The tree is appended to mData, and refreshCategory then decides which entry is
                // selected and what cData holds.
                mData.addAll(datas);
                cData.clear();
                refreshCategory();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    // Selects the remembered category, falling back to the first one
    public void refreshCategory() {
        // Stays false unless some row's id equals the remembered one. A remembered "12" with no
        // row "12" leads to the fallback below.
        Boolean select = false;
        if (!StringUtil.isEmpty(curentCategory)) {
            // The loop clears every flag while it searches, so a matching row ends up the only one
            // selected. categoryId must be non-null here, or equals throws.
            for (Categories it : mData) {
                it.isSelect = false;
                if (it.categoryId.equals(curentCategory)) {
                    it.isSelect = true;
                    select = true;
                    // If several rows shared the remembered id, each would reload cData and be
                    // flagged, leaving the children of the last match.
                    cData.clear();
                    if (it.childCategories != null) {
                        cData.addAll(it.childCategories);
                    }
                }
            }
        }

        // Also covers an empty remembered id. When mData is empty, neither branch touches cData.
        if (!select && mData.size() > 0) {
            cData.clear();
            mData.get(0).isSelect = true;
            if (mData.get(0).childCategories != null) {
                cData.addAll(mData.get(0).childCategories);
            }
        }
        // Both adapters are notified even when the selection did not change.
        leftAdapter.notifyDataSetChanged();
        shopClassAdapter.notifyDataSetChanged();
    }
}
