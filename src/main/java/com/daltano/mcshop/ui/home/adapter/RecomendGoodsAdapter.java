/*
 * Lists recommended goods as rows in the search-result style. Each row has a rounded image, a
 * name, a price to two decimals, a sold count and a wrapping set of tag labels. RecyclerAdapter
 * inflates item_search_goods for each row, and build fills it from the RecommendProducts at that
 * position.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.home.dto.RecommendProducts;

import java.util.List;

/**
 * 列表浏览 相关商品
 */
public class RecomendGoodsAdapter extends RecyclerAdapter<RecommendProducts> {

    public RecomendGoodsAdapter(Context context, List<RecommendProducts> all) {
        super(all, R.layout.item_search_goods);
        // Sets mContext after super, because build needs it for dimensions, strings and inflating
        // tags.
        mContext = context;
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<RecommendProducts> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(RecommendProducts data, int position) {
            // Loads the image with corners rounded by the px8dp dimension. CenterInside is used,
            // so the picture is scaled to fit inside the view rather than cropped.
            GlideUtil.loadRoundPicture(data.getGoodsImage(), mIvPicture, mContext.getResources()
                            .getDimensionPixelOffset(R.dimen.px8dp),
                    new CenterInside(), R.drawable.default_image);
            mTvGoodsName.setText(data.getGoodsName());
            // to2Decimal formats the store price before the ¥ prefix is added.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(data.getStorePrice())));
            // The sold count is inserted as text into the sale_pepole format string.
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), "" + data.getSaleNum()));
            //设置标签
            tagList.removeAllViews();
            // getTagList must be non-null; an empty list leaves the row with no tags. Each tag is
            // inflated from item_tag with no parent, so that layout's root layout parameters are
            // not applied when it is added to the flexbox.
            for (String tag : data.getTagList()) {
                TextView tagView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_tag, null, false);
                tagView.setText(tag);
                tagList.addView(tagView);
            }

        }

    }
}
