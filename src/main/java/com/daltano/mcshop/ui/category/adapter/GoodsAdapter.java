/*
 * Binds goods records into cells of the item_goods layout; holder wraps each cell view in a
 * ViewHolder, and build fills it from one record.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.dto.GoodsDto;

import java.util.List;

/**
 * Goods cell of the search and store grids: picture, name and price (the activity price when set).
 */
public class GoodsAdapter extends RecyclerAdapter<GoodsDto> {

    public GoodsAdapter(Context context, List<GoodsDto> data) {
        super(data, R.layout.item_goods);
        // The super constructor takes no context, so the inherited mContext is set here.
        mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsDto> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(GoodsDto data, int position) {
            GlideUtil.loadPicture(data.goodsImage, ivPicture);
            tvGoodsName.setText(data.goodsName);
            // A non-null activityPrice wins over storePrice: with 9.9 and 12.0 the cell uses 9.9,
            // and with null and 12.0 it uses 12.0.
            Double price = data.activityPrice != null ? data.activityPrice : data.storePrice;
            // With both prices null the label is just the currency sign, and to2Decimal is never
            // called with null.
            tvPrice.setText(String.format("¥%s", price == null ? "" : StringUtil.to2Decimal(price)));
        }
    }
}
