/*
 * Shows one titled row whose inner RecyclerView lists mData, laid out according to mType. Types 1
 * and 2 use HomeGoodsAdapter and open goods details on click. Every other type uses
 * HomeItemAdapter in a three-column grid and opens search results for the tapped category. The
 * "more" link, which opens HotGoodsActivity, is visible only for type 1.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.adapter.recyclerview.OnItemListener;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.category.HotGoodsActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.ui.home.SearchResultActivity;
import com.daltano.mcshop.ui.home.dto.IndexDto;

import java.util.List;

/**
 * vlayout delegate for one titled home section (one row). Types 1 (hot goods, with "more") and 2
 * show goods; types 3 and 4 show category items.
 */
public class HomeCentralAdapter extends DelegateAdapter.Adapter<HomeCentralAdapter.ViewHolder> {

    private MainActivity mActivity;
    private int mType;
    private String mTitle;
    /**
     * This is the caller's list, kept as given and not copied. The click handlers index it by
     * position, so it must stay in step with what the inner adapter shows.
     */
    private List<IndexDto.InfoBean> mData;

    public HomeCentralAdapter(MainActivity activity, int type, String title, List<IndexDto.InfoBean> data) {
        this.mActivity = activity;
        this.mType = type;
        this.mTitle = title;
        this.mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_central, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mTitle);
        holder.rvGoods.setNestedScrollingEnabled(false);
        if (mType == 1 || mType == 2) {
            // Type 1 is a two-column grid, type 2 a plain list.
            holder.rvGoods.setLayoutManager(mType == 1 ? new GridLayoutManager(mActivity, 2) : new LinearLayoutManager(mActivity));
            // A new inner adapter is created on every bind, so each rebind replaces the inner
            // list's adapter. For example, type 1 with 5 items gives a two-column grid of 3 rows,
            // the last holding one item.
            HomeGoodsAdapter goodsAdapter = new HomeGoodsAdapter(mData);
            goodsAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    IndexDto.InfoBean item = mData.get(position);
                    GoodsDetailsActivity.open(mActivity, item.goodsId, item.activityId, null);
                }
            });
            holder.rvGoods.setAdapter(goodsAdapter);
        } else {
            // Every type other than 1 and 2 lands here, not only 3 and 4. In the three-column
            // grid, 7 category items fill rows of 3, 3 and 1.
            holder.rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 3));
            HomeItemAdapter itemAdapter = new HomeItemAdapter(mData);
            itemAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    IndexDto.InfoBean item = mData.get(position);
                    // Only the category id and name are passed; the other search arguments are
                    // null and the last is -1L.
                    SearchResultActivity.open(mActivity, null, item.categoryId, item.name, null, null, null, null, null, -1L);
                }
            });
            holder.rvGoods.setAdapter(itemAdapter);
        }
        // The click listener is set for every type, but only type 1 makes the link visible, so it
        // can only be tapped there.
        holder.tvMore.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(null, HotGoodsActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per section; the item count lives in the inner list.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
