/*
 * Fills each session title row of the home seckill strip from a SeckTitle. It highlights the row
 * whose position equals the fragment's curentSeckActivityIndex. The index is read from the
 * fragment only while a row is built, so a change to it shows only after the rows are rebound.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;
import com.daltano.mcshop.ui.home.HomeFragment;

import java.util.List;

/**
 * Session titles of the home seckill strip. The title at homeFragment.curentSeckActivityIndex is
 * highlighted.
 */
public class ItemSeckTitleAdapter extends RecyclerAdapter<SeckTitle> {

    private HomeFragment homeFragment;

    public ItemSeckTitleAdapter(HomeFragment homeFragment, List<SeckTitle> data) {
        super(data, R.layout.item_item_seck_title);
        this.homeFragment = homeFragment;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SeckTitle> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(SeckTitle seckTitle, int position) {
            tvTitle.setText(seckTitle.title);
            // Only a status of exactly 20 shows the seck_ing text; a null status or any other
            // value shows seck_before.
            if (Integer.valueOf(20).equals(seckTitle.status)) {
                tvStatus.setText(mContext.getString(R.string.seck_ing));
            } else {
                tvStatus.setText(mContext.getString(R.string.seck_before));
            }
            // A null index selects no row. Otherwise the Integer is unboxed and compared with this
            // row's position, so an index of 2 highlights the third row.
            boolean selected = homeFragment.curentSeckActivityIndex != null
                    && homeFragment.curentSeckActivityIndex == position;
            int color = mContext.getResources().getColor(selected ? R.color.main_color : R.color.color_33);
            tvTitle.setTextColor(color);
            tvStatus.setTextColor(color);
            // Unselected rows use INVISIBLE rather than GONE, so the divider keeps its space and
            // rows don't change height when the selection moves.
            divider.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
