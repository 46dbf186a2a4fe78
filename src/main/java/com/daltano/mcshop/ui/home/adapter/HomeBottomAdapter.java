/*
 * Shows one row holding a title and a nested list of recommended goods. The constructor builds a
 * single goods adapter over mData, sends its item clicks to goods details, and starts the page-1
 * request. When the request succeeds, mData is refilled and the goods adapter notified.
 * onBindViewHolder attaches that same adapter to the inner RecyclerView of the row it binds.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.ui.home.dto.RecommendProducts;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout delegate for the "recommended" section at the bottom of the home page (one row). It
 * loads the first page of recommended goods itself.
 */
public class HomeBottomAdapter extends DelegateAdapter.Adapter<HomeBottomAdapter.ViewHolder> {

    private MainActivity mActivity;
    /**
     * The list is created once and only ever cleared and refilled, never replaced, so the
     * reference handed to the goods adapter and read by the click handler stays the same.
     */
    private List<RecommendProducts> mData = new ArrayList<>();
    private RecomendGoodsAdapter mGoodsAdapter;

    public HomeBottomAdapter(MainActivity activity) {
        this.mActivity = activity;
        mGoodsAdapter = new RecomendGoodsAdapter(activity, mData);
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The click position indexes mData directly, so this assumes the goods adapter's
                // row order matches mData.
                RecommendProducts item = mData.get(position);
                GoodsDetailsActivity.open(mActivity, item.getGoodsId(), item.getActivityId(), null);
            }
        });
        // The request starts as soon as the adapter is constructed, before any row is bound. If it
        // finishes first, the data is already in place when the inner list is attached.
        Api.HOME_API.recommendGoods(1).enqueue(new CallBack<List<RecommendProducts>>() {
            @Override
            public void success(List<RecommendProducts> data) {
                // Clearing and then adding replaces the contents in place instead of appending, so
                // the list holds exactly the goods from the response.
                mData.clear();
                mData.addAll(data);
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // The section stays empty.
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(R.string.goods_recommend);
        // When the holder's inner list already shows this adapter, setup is skipped. Rebinding the
        // same row therefore does not replace its layout manager or reset its scroll position.
        if (holder.rvGoods.getAdapter() != mGoodsAdapter) {
            holder.rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
            // Nested scrolling is turned off on the inner list.
            holder.rvGoods.setNestedScrollingEnabled(false);
            holder.rvGoods.setAdapter(mGoodsAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row: the whole section is a single item, and the goods count
        // lives in the inner list.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
