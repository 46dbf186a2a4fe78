/*
 * Shows seckill time slots as tabs, each a third of the given screen width, with a time title, a
 * status label and a highlight for the selected slot. The highlight comes only from each
 * SeckTitle's isSelect flag at bind time, so moving it means changing the flags and rebinding the
 * rows.
 */
package com.daltano.mcshop.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;

import java.util.List;

/**
 * 秒杀头部tab
 */
public class SeckTitleAdapter extends RecyclerAdapter<SeckTitle> {
    Context context;
    /**
     * screenWidth is kept for the holders, which read it as each row is created; context supplies
     * the colors used in build.
     */
    public SeckTitleAdapter(List<SeckTitle> myDatas, int screenWidth, Context context) {
        super(myDatas, R.layout.item_seck_title);
        this.screenWidth = screenWidth;
        this.context = context;
    }

    private int screenWidth;
    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SeckTitle> {
        @BindView(R.id.timing)
        TextView timing;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.divider)
        ImageView divider;
        public ViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Integer division: a 1080-pixel width gives 360-pixel tabs, so three fit across, and
            // a 1081-pixel width also gives 360, dropping the remainder.
            layoutParams.width = screenWidth / 3;
            view.setLayoutParams(layoutParams);
        }

        @Override
        public void build(SeckTitle seckTitle, int position) {
            timing.setText(seckTitle.title);
            // Statuses 14 and 15 share the not-started label and 20 gets the running label; any
            // other value leaves the text unchanged.
            if (seckTitle.status ==14) { //待秒杀
                status.setText(mContext.getString(R.string.seck_before));
            } else if (seckTitle.status==15) {//明天秒杀
                status.setText(mContext.getString(R.string.seck_before));
            } else if (seckTitle.status==20) {//秒杀中
                status.setText(mContext.getString(R.string.seck_ing));
            }

            // Both branches set the visibility and both colors, so a recycled tab never keeps the
            // previous slot's highlight.
            if (seckTitle.isSelect) {
                divider.setVisibility(View.VISIBLE);
                timing.setTextColor(context.getResources().getColor(R.color.main_color));
                status.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                divider.setVisibility(View.GONE);
                timing.setTextColor(context.getResources().getColor(R.color.white));
                status.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }
}
