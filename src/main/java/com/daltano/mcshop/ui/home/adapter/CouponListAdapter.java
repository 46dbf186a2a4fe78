/*
 * Shows a list of coupon DTOs, one item_coupon_list row each. The adapter supplies the layout and
 * creates a ViewHolder per row view. The holder's build then fills the six TextViews from the
 * coupon at that position. The state label and its background switch together between the taken
 * and not-taken look.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.coupon.dto.CouponListDto;

import java.util.List;

/**
 * Coupon rows: value, condition, title, dates and whether the coupon is taken.
 */
public class CouponListAdapter extends RecyclerAdapter<CouponListDto> {

    public CouponListAdapter(List<CouponListDto> data) {
        super(data, R.layout.item_coupon_list);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(CouponListDto data, int position) {
            // The value is shown as text after a yuan sign; for example, a couponValue of 10 shows
            // as ¥10.
            tvValue.setText(String.format("¥%s", data.couponValue));
            tvCondition.setText(data.limitWhere);
            tvTitle.setText(data.activityTitle);
            tvSubTitle.setText(data.subTitle);
            tvDate.setText(data.startDate + " ~ " + data.endDate);
            // Boolean.TRUE.equals treats a null isGet the same as false, so a coupon with no flag
            // shows as not taken. Only an explicit true shows the taken text and background.
            boolean taken = Boolean.TRUE.equals(data.isGet);
            tvState.setText(taken ? R.string.goods_coupon_taken : R.string.goods_coupon_not_taken);
            tvState.setBackgroundResource(taken ? R.drawable.shape_goods_coupon_taken : R.drawable.shape_goods_coupon_free);
        }
    }
}
