/*
 * Shows hot goods in a two-column grid, loaded page by page through the category search request
 * with a hotGoods flag of 1. The same parameter map serves every page, and only pageNumber changes
 * between calls. getAdapter builds the adapter, the grid layout and its spacing. It must run
 * before a page result arrives, because the success callback notifies goodsAdapter. Tapping a cell
 * opens the goods detail screen for that item's goods and activity ids.
 */
package com.daltano.mcshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.ui.category.adapter.GoodsAdapter;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotGoodsActivity extends BaseListActivity {

    private List<GoodsDto> goodsDtoList = new ArrayList<>();
    /**
     * Request parameters are kept across calls, and put overwrites the previous page number rather
     * than adding a key.
     */
    Map<String, Object> paramter = new HashMap<>();
    private GoodsAdapter goodsAdapter;

    @Override
    public void loadPageData(final int page) {
        paramter.put("pageNumber", page);
        paramter.put("hotGoods", 1);
        showLoading();
        Api.CATEGORY_API.search(paramter).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> dataList) {
                dismissLoading();
                // Any page of 1 or lower resets the list, so page 0 or page 1 starts over, while
                // page 2 appends.
                if (page <= 1) {
                    goodsDtoList.clear();
                }
                goodsDtoList.addAll(dataList);
                goodsAdapter.notifyDataSetChanged();
                onLoad(dataList.size());
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // On failure the rows already shown stay unchanged.
                dismissLoading();
                showToast(errMsg);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.home_class));
        goodsAdapter = new GoodsAdapter(this, goodsDtoList);
        goodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDetailsActivity.open(mContext,
                        goodsDtoList.get(position).goodsId, goodsDtoList.get(position).activityId, null);
            }
        });
        // The span count of 2 matches the column count given to the spacing decoration. If the two
        // differ, the spacing is computed for the wrong number of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        int itemSpacing = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, itemSpacing, true);
        mListView.addItemDecoration(itemDecoration);
        mListView.setLayoutManager(layoutManager);
        return goodsAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
