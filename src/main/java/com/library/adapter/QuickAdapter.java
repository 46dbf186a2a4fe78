/*
 * Backs a ListView or GridView with an internal list. getView reuses a recycled row's
 * BaseAdapterHelper from its tag or inflates a new row, records the position, and hands both to
 * convert(). clear and addAll change the list and then notify the view.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T: each row inflates layoutResId and is filled by convert().
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int mLayoutResId;
    /**
     * Owned by the adapter. getData returns this live list, so changes made through it need a
     * notifyDataSetChanged call.
     */
    private final List<T> mData = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it.
            helper = new BaseAdapterHelper(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        helper.mPosition = position;
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }
}
