/*
 * Adapts a list of MessageDto to a RecyclerView. RecyclerAdapter inflates item_system_message for
 * each row, and holder() wraps it in the nested ViewHolder. That holder's ButterKnife-bound title
 * and time views are filled by build() from the message's title and createTime text.
 */
package com.daltano.mcshop.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.user.dto.MessageDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * Rows of system or order messages: title and time. Taps go through setOnItemClickListener.
 */
public class SystemMessageAdapter extends RecyclerAdapter<MessageDto> {

    public SystemMessageAdapter(Context context, List<MessageDto> data) {
        super(data, R.layout.item_system_message);
        // Setting mContext here means onCreateViewHolder inflates rows with this context instead
        // of taking the parent view's.
        mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<MessageDto> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(MessageDto data, int position) {
            mTvTitle.setText(data.title);
            mTvTime.setText(data.createTime);
        }
    }
}
