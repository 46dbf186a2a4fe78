/*
 * Shows the user's collected goods in a RecyclerView and reports check and delete actions through
 * one AdpterListener. setEditStatus flips a flag and redraws every row, so build shows or hides
 * each check box. A check-box click writes its state into the row's MyCollectionDto, then reports
 * whether all rows in mData are now selected. Deleting is left to the listener; the adapter does
 * not remove the row.
 */
package com.daltano.mcshop.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.user.dto.MyCollectionDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Rows of the user's favourites. In edit mode every row shows a check box bound to
 * MyCollectionDto.selectedStatus; each row has a delete button.
 */
public class CollectionAdapter extends RecyclerAdapter<MyCollectionDto> {

    /**
     * Read in build, so a change takes effect only through setEditStatus, which redraws every row.
     */
    private boolean mEditStatus = false;
    private AdpterListener mListener;

    public CollectionAdapter(Context context, List<MyCollectionDto> data) {
        super(data, R.layout.item_collection);
        // Set here because build formats the price through a string resource on this context.
        mContext = context;
    }

    public void setEditStatus(boolean edit) {
        mEditStatus = edit;
        notifyDataSetChanged();
    }

    /**
     * The one listener receives both the select-all state and delete requests; while it is null,
     * both events are dropped.
     */
    public void setUnSelectAllListener(AdpterListener listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public interface AdpterListener {
        /**
         * Reports whether every row is now selected.
         */
        void onClickSelectAll(boolean select);

        void onDeleteItem(MyCollectionDto bean);
    }

    /**
     * An empty list returns true. With three rows where the second is unchecked, the loop returns
     * false at the second row.
     */
    private boolean isAllSelected() {
        for (MyCollectionDto bean : mData) {
            if (!bean.selectedStatus) {
                return false;
            }
        }
        return true;
    }

    class ViewHolder extends BaseViewHolder<MyCollectionDto> {
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final MyCollectionDto data, int position) {
            // Visibility and checked state are set on every build because a recycled holder keeps
            // the previous row's values.
            mCbSelect.setVisibility(mEditStatus ? View.VISIBLE : View.GONE);
            mCbSelect.setChecked(data.selectedStatus);
            // A new listener per build captures this row's data, replacing the one left from the
            // holder's previous row.
            mCbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box's checked state is copied into the model, so rebinding after a
                    // scroll restores it from selectedStatus.
                    data.selectedStatus = mCbSelect.isChecked();
                    if (mListener != null) {
                        mListener.onClickSelectAll(isAllSelected());
                    }
                }
            });
            GlideUtil.loadPicture(data.goodsImage, mIvPicture);
            mTvGoodsName.setText(data.goodsName);
            mTvPrice.setText(mContext.getString(R.string.money_format,
                    StringUtil.to2Decimal(data.storePrice == null ? 0 : data.storePrice)));
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the row's object rather than its position.
                    if (mListener != null) {
                        mListener.onDeleteItem(data);
                    }
                }
            });
        }
    }
}
