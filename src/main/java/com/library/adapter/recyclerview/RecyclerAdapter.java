package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (callers change that list and notify). Rows inflate
 * itemLayoutId with the parent; a row tap goes to the {@link OnItemListener}.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int mItemLayoutId;
    private OnItemListener mOnItemListener;

    public RecyclerAdapter(List<T> data, int itemLayoutId) {
        mData = data;
        mItemLayoutId = itemLayoutId;
    }

    public abstract BaseViewHolder holder(View view, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return holder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // Set before build(), so a holder may still put its own listener on itemView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemListener.onItem(v, pos);
                }
            }
        });
        holder.build(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }
}
