/*
 * Lays out child categories as RecyclerView cells from item_shop_class1; each cell shows only the
 * category name. Each holder sets its cell's height once, when it is created, from the width
 * passed to the adapter.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.category.dto.Categories;

import java.util.List;

/**
 * Grid of child categories; each cell's height is a quarter of the screen width.
 */
public class ShopClass1Adapter extends RecyclerAdapter<Categories> {

    /**
     * Width in pixels supplied by the caller, read by each ViewHolder constructor to size its
     * cell.
     */
    private int screenWidth;

    public ShopClass1Adapter(List<Categories> data, int screenWidth) {
        super(data, R.layout.item_shop_class1);
        this.screenWidth = screenWidth;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Uses integer division, so a width of 1080 gives cells 270 pixels high and 1081 still
            // gives 270. The inflated view's layout params must be non-null at this point.
            layoutParams.height = screenWidth / 4;
            view.setLayoutParams(layoutParams);
        }

        @Override
        public void build(Categories data, int position) {
            tvName.setText(data.categoryName);
        }
    }
}
