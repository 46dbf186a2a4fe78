/*
 * Supplies one block to a vlayout DelegateAdapter: a horizontal row of SeckTitle tabs above a
 * horizontal list of SeckillGoodsResult goods. It shares the HomeFragment and both lists with the
 * fragment. A tab click writes homeFragment.curentSeckActivityIndex and asks the fragment to load
 * goods for that tab. The more-link starts SeckListActivity. Each bind builds fresh inner adapters
 * over the current lists, so the fragment refreshes the block by changing the lists and notifying
 * this adapter.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.library.http.JsonUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.SeckListActivity;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.home.HomeFragment;

import java.util.List;

public class HomeSilkAdapter extends DelegateAdapter.Adapter<HomeSilkAdapter.ViewHolder> {

    private Context mContext;
    List<SeckTitle> groupData;
    List<SeckillGoodsResult> seckillGoodsResults;
    HomeFragment homeFragment;

    public HomeSilkAdapter(Context context, HomeFragment homeFragment, List<SeckTitle> groupData, List<SeckillGoodsResult> seckillGoodsResults) {
        this.mContext = context;
        this.groupData = groupData;
        this.seckillGoodsResults = seckillGoodsResults;
        this.homeFragment = homeFragment;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper stacks the single row full width inside the vlayout section.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_seck, parent, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Building the inner adapter on every bind means any tab list the fragment has changed
        // shows up at the next rebind.
        ItemSeckTitleAdapter itemSeckTitleAdapter = new ItemSeckTitleAdapter(homeFragment, groupData);
        holder.rvTitle.setAdapter(itemSeckTitleAdapter);
        itemSeckTitleAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Here position is the clicked tab's index in groupData, not the outer row's
                // position.
                SeckTitle seckTitle = groupData.get(position);
                // A click on the title at homeFragment.curentSeckActivityIndex does nothing.
                // Selection and goods reload happen only for a different index.
                if (homeFragment.curentSeckActivityIndex == position) {
                    return;
                }
                // The index is recorded before the reload, so a repeated click on the same tab
                // returns early above.
                homeFragment.curentSeckActivityIndex = position;
                //置空其他按钮选中
                for (SeckTitle data : itemSeckTitleAdapter.getData()) {
                    data.isSelect = false;
                }
                seckTitle.isSelect = true;

                itemSeckTitleAdapter.notifyDataSetChanged();
                // The chosen tab's activityIds are serialized to JSON and handed to the fragment,
                // which fetches that tab's goods.
                homeFragment.loadGoods(JsonUtil.toJson(seckTitle.activityIds));
            }
        });
        ItemSeckAdapter itemSeckAdapter = new ItemSeckAdapter(seckillGoodsResults);
        holder.rvMain.setAdapter(itemSeckAdapter);

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeFragment.getActivity()
                        .startActivity(new Intent(homeFragment.getActivity(), SeckListActivity.class));
            }
        });

        //是否显示秒杀栏
        if (groupData.size() == 0) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row, the whole block.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_title)
        RecyclerView rvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);

            // Layout managers and decorations are set once per holder here, so rebinding does not
            // stack item decorations on rvMain.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            int space = context.getResources().getDimensionPixelOffset(R.dimen.px30dp);
            // The decoration uses 3 and the px30dp offset in pixels to space the goods items.
            rvMain.addItemDecoration(new GridSpacingItemDecoration(3, space, true));
            rvMain.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManagerTitle = new LinearLayoutManager(context);
            linearLayoutManagerTitle.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTitle.setLayoutManager(linearLayoutManagerTitle);
            // Fixed size lets the title list skip relayout of itself when its adapter's contents
            // change.
            rvTitle.setHasFixedSize(true);
        }
    }
}
