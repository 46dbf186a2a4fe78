/*
 * Shows flash-sale goods as list rows. Each row has an image, a name, a sale price and a
 * struck-through market price. Goods whose activity is in status 20 also get a remaining-stock bar
 * and count. RecyclerAdapter inflates item_item_activity for each row, and build fills it from the
 * SeckillGoodsResult at that position. Clicks go to one shared listener, which reads the row
 * position from the view's tag and opens goods details for that goods id and activity id.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.widget.RCProgressBar;

import java.util.List;

/**
 * 秒杀的ITem列表
 */
public class ItemSeckAdapter extends RecyclerAdapter<SeckillGoodsResult> {


    public ItemSeckAdapter(List<SeckillGoodsResult> data) {
        super(data, R.layout.item_item_activity);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.iv_picture3)
        ImageView ivPicture3;
        @BindView(R.id.tv_store_price3)
        TextView tvStorePrice3;
        @BindView(R.id.tv_market_price3)
        TextView tvMarketPrice3;
        /** The item3 layout, where the click listener is attached. */
        @BindView(R.id.item3)
        LinearLayout llItem3;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SeckillGoodsResult data, int position) {
            GlideUtil.loadRoundPicture(data.goodsImage, ivPicture3, mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.px4dp), new CenterCrop(), R.drawable
                    .default_image);
            tvName.setText(data.goodsName);
            // Only status 20 shows the stock bar and the remaining count; every other status hides
            // both.
            if(data.activityStatus==20){
                progressbar.setVisibility(View.VISIBLE);
                tvSurplus.setVisibility(View.VISIBLE);
                // A null or zero stock shows an empty bar, which also avoids dividing by zero.
                if(data.stockNumber==null||data.stockNumber==0)
                    progressbar.setProgress(0);
                else
                    progressbar.setProgress(((float)(data.stockNumber-data.saleNum))/data
                        .stockNumber);
                progressbar.setMax(1);
                // The count shown is stock minus sold, which is 30 in the example above; 0 for a
                // null stock.
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), ""
                        +(data.stockNumber == null ? 0 : data.stockNumber-data.saleNum)));
            }else{
                progressbar.setVisibility(View.GONE);
                tvSurplus.setVisibility(View.GONE);
            }
            // The activity price is shown when present; otherwise the regular store price is
            // shown. Both get a ¥ prefix through %s, so the value's own string form decides the
            // digits.
            if (data.activityPrice != null)
                tvStorePrice3.setText(String.format("¥%s", data.activityPrice));
            else
                tvStorePrice3.setText(String.format("¥%s", data.storePrice));
            tvMarketPrice3.setText(String.format("¥%s", data.marketPrice));
            // ORs in the strike-through flag so the other paint flags stay set. Setting it again
            // on a recycled row changes nothing.
            tvMarketPrice3.getPaint().setFlags(tvMarketPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The position tag is how the shared listener finds the data row. It is reset on every
            // bind, so a recycled row always points at its current position.
            llItem3.setTag(position);
            llItem3.setOnClickListener(mOnClickListener);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set in build. mData and mContext are not declared in this
            // file and are used as the adapter's inherited data list and context.
            int position = (int) v.getTag();
            SeckillGoodsResult goods = mData.get(position);
            // The cast requires the adapter's context to be a BaseActivity; otherwise a
            // ClassCastException is thrown on click.
            GoodsDetailsActivity.open((BaseActivity) mContext, goods.goodsId, goods.activityId, null);
        }
    };

}
