/*
 * Shows the top-level categories as a RecyclerView column of item_left rows. The base
 * RecyclerAdapter gets a ViewHolder from holder and calls build with each item and its position;
 * the isSelect flag alone decides how a row is drawn.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.category.dto.Categories;

import java.util.List;

/**
 * Left column of top categories; the row whose isSelect is set looks selected.
 */
public class LeftAdapter extends RecyclerAdapter<Categories> {

    public LeftAdapter(List<Categories> data) {
        super(data, R.layout.item_left);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_indicator)
        View viewIndicator;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(Categories data, int position) {
            tvName.setText(data.categoryName);
            // isSelect is a boxed Boolean, so Boolean.TRUE.equals treats null as false instead of
            // failing on unboxing. This one flag then drives the text colour, the background and
            // the indicator together, so the three never disagree.
            boolean selected = Boolean.TRUE.equals(data.isSelect);
            tvName.setTextColor(mContext.getResources().getColor(selected ? R.color.main_color : R.color.color_33));
            itemView.setBackgroundResource(selected ? R.drawable.shape_goods_left_selected : R.drawable.shape_goods_left_normal);
            viewIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
