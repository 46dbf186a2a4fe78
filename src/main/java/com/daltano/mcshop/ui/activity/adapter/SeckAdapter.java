/*
 * Fills each seckill goods row with the item's image, name, remaining-stock bar, struck-through
 * store price and a button. Status 20 marks a running sale, whose button opens goods details; any
 * other status counts as not started, where the button sets or cancels a reminder. build writes
 * the reminder state into the item's remindMsgStatus and the click listener reads it back, so a
 * click acts on the state from the last build. Clicks reach the callback given to setCallBack and
 * do nothing while it is null.
 */
package com.daltano.mcshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.widget.RCProgressBar;

import java.util.List;

/**
 * 秒杀适配器
 */
public class SeckAdapter extends RecyclerAdapter<SeckillGoodsResult> {
    public SeckAdapter(List<SeckillGoodsResult> myDatas) {
        super(myDatas, R.layout.item_remind_goods);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.is_finish)
        ImageView isFinish;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_market)
        TextView tvPriceMarket;
        @BindView(R.id.btn_grab)
        Button btnGrab;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(SeckillGoodsResult object, int position) {
            // The strike-through flag is OR-ed into the existing paint flags so other flags
            // survive, and setting it again on a recycled row changes nothing.
            tvPriceMarket.getPaint().setFlags(tvPriceMarket.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            GlideUtil.loadPicture(object.goodsImage, ivPicture);
            // Rows are recycled, so the sold-out marker is hidden first and shown again only by
            // the running-sale branch when nothing is left.
            isFinish.setVisibility(View.GONE);//默认状态

            tvName.setText(object.goodsName);



            // A missing or zero stock cannot form a ratio, so the bar is emptied instead.
            if (object.stockNumber == null || object.stockNumber == 0) {
                progressbar.setProgress(0);
            } else {
                // 剩余库存占比
                float leftRatio = 1.0f * (object.stockNumber-object.saleNum) / object.stockNumber;
                // Example: stock 100 with 30 sold gives 70 / 100 = 0.7, which fits the maximum of
                // 1 set below.
                progressbar.setProgress(leftRatio);
            }
            progressbar.setMax(1);

            // This text shows the sold count. The running-sale branch replaces it with the
            // remaining count, and the other branch replaces it with start time and stock.
            tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), object.saleNum + ""));
            tvPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.activityPrice)));
            tvPriceMarket.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.storePrice)));
            if (object.activityStatus == 20) {  //进行中
                btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                btnGrab.setText("马上抢");

                // Remaining count is stock minus sold: 50 - 50 = 0 selects the sold-out look
                // below, as does a null stock.
                int leftNum = object.stockNumber == null ? 0 : object.stockNumber - object.saleNum;
                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), leftNum + ""));
                progressbar.setVisibility(View.VISIBLE);

                // Zero left greys the button and shows the sold-out marker, but a click still goes
                // to goods details, because the listener checks only the status.
                if (leftNum == 0) {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    isFinish.setVisibility(View.VISIBLE);

                } else {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));

                }


            } else {//未开始
                // Joins two formatted strings: the start time cut from a full "yyyy-MM-dd
                // HH:mm:ss" timestamp to hours and minutes, then the stock number.
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_start),
                        DateUtil.parseToString(object.activityGoodsTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")) +
                        String.format(mContext.getString(R.string.left_stock_seck), object.stockNumber + ""));
                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.color_66));
                btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));

                // A null or "0" reminder id means no reminder. The stored 2 sends a click to
                // onClickGrab with the item ids, and the stored 1 sends it to onClickCancelRemind
                // with the reminder id.
                if (object.remindMsgId == null || object.remindMsgId.equals("0")) {  //未订阅
                    btnGrab.setBackgroundResource(R.drawable.shape_item_maincolor);
                    btnGrab.setText(mContext.getResources().getString(R.string.remind_me));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus = 2;

                } else {                                                   //已经订阅
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setText(mContext.getResources().getString(R.string.cancel_remind));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus = 1;

                }
            }

            // The listener captures this item and position, and each rebind replaces it, so a
            // click always acts on the data bound last.
            btnGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        if (object.activityStatus == 20) {  //活动状态,秒杀中
                            callBack.onClickGoodsDetail(object.activityId, object.goodsId);

                        } else {                            //未开始
                            if (object.remindMsgStatus == 2) {      //没有提醒我
                                callBack.onClickGrab(object.activityId, object.goodsId, object.id, position);

                            } else {      //取消提醒我
                                callBack.onClickCancelRemind(object.remindMsgId, position);
                            }
                        }

                    }
                }
            });
        }
    }

    private AlarmAdapter.CallBack callBack;

    public void setCallBack(AlarmAdapter.CallBack callBack) {
        this.callBack = callBack;
    }
}
