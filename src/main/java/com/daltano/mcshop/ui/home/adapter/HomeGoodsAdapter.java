/*
 * Turns a list of IndexDto.InfoBean goods into rows inflated from item_home_goods. The base
 * RecyclerAdapter calls holder to wrap each inflated view in a ViewHolder, then calls build with
 * one item and its position. build loads the picture through GlideUtil and fills in the name,
 * price and subtitle.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerAdapter<IndexDto.InfoBean> {

    public HomeGoodsAdapter(List<IndexDto.InfoBean> data) {
        super(data, R.layout.item_home_goods);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<IndexDto.InfoBean> {

        @BindView(R.id.iv_picture)
        YLCircleImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;


        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(IndexDto.InfoBean data, int position) {
            GlideUtil.loadPicture(data.goodsImage, mIvPicture);
            mTvGoodsName.setText(data.goodsName);
            // activityPrice wins whenever it is non-null. For example, activityPrice 9.90 with
            // storePrice 12.00 shows "¥9.90", and a null activityPrice shows "¥12.00". If both are
            // null, String.format prints "¥null".
            if (data.activityPrice != null) {
                mTvPrice.setText(String.format("¥%s", data.activityPrice));
            } else {
                mTvPrice.setText(String.format("¥%s", data.storePrice));
            }
            // The row's tag holds its position as an Integer, so code that reads the tag of a
            // clicked row gets the item index back.
            itemView.setTag(position);
            tvSubTitle.setText(data.goodsSellDesc);
        }
    }
}
