/*
 * Turns a list of IndexDto.InfoBean into rows inflated from item_home_item. The base
 * RecyclerAdapter creates a ViewHolder through holder and fills it through build.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeItemAdapter extends RecyclerAdapter<IndexDto.InfoBean> {


    public HomeItemAdapter(List<IndexDto.InfoBean> data) {
        super(data, R.layout.item_home_item);

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<IndexDto.InfoBean> {

        @BindView(R.id.goods_image)
        YLCircleImageView goodsImage;
        @BindView(R.id.goods_name)
        TextView goodsName;

        ViewHolder(View view) {
            super(view);
        }


        @Override
        public void build(IndexDto.InfoBean data, int position) {
            // This row reads the bean's name and pic fields. HomeGoodsAdapter reads goodsName and
            // goodsImage from the same type instead, so each adapter expects different fields to
            // be populated.
            goodsName.setText(data.name);
            GlideUtil.loadPicture(data.pic, goodsImage);
        }
    }
}
