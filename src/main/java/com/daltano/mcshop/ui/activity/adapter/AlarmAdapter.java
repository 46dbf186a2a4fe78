/*
 * Renders each reminder as a row and forwards row taps to a CallBack that the owning screen sets.
 * The base RecyclerAdapter holds the list and the item_alarm layout, holder wraps each row in a
 * ViewHolder, and build fills that holder from one SeckillGoodsResult.
 */
package com.daltano.mcshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;

import java.util.List;

/**
 * Rows of the user's seckill reminders: picture, name, start time and a cancel button.
 */
public class AlarmAdapter extends RecyclerAdapter<SeckillGoodsResult> {

    /**
     * Set by the screen through setCallBack before rows can be tapped; the row handlers call it
     * directly.
     */
    private CallBack callBack;

    public AlarmAdapter(List<SeckillGoodsResult> data) {
        super(data, R.layout.item_alarm);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.btn_cancel)
        Button btnCancel;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final SeckillGoodsResult data, final int position) {
            GlideUtil.loadPicture(data.goodsImage, ivPicture);
            tvName.setText(data.goodsName);
            // The string resource is a format string whose placeholder takes activityGoodsTime
            // exactly as given.
            tvStartTime.setText(String.format(mContext.getString(R.string.goods_remind_start), data.activityGoodsTime));
            // Listeners are replaced on every build, so a recycled row reports the data and
            // position of its latest binding.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at build time, and the screen uses it as the
                    // index of the row to remove.
                    callBack.onClickCancelRemind(data.remindMsgId, position);
                }
            });
            llGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onClickGoodsDetail(data.activityId, data.goodsId);
                }
            });
        }
    }

    public interface CallBack {
        void onClickGrab(String activityId, String goodsId, String startTime, Integer position);

        void onClickCancelRemind(String remindMsgId, Integer position);

        void onClickGoodsDetail(String activityId, String goodsId);
    }
}
