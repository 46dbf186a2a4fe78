/*
 * Wraps one QuickAdapter row view. The constructor tags the row with this helper so a recycled row
 * leads back to it. getView caches findViewById results per id.
 */
package com.library.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder of a {@link QuickAdapter} row: caches the looked-up views and knows the row position.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    /**
     * Rewritten by QuickAdapter.getView every time the row is bound.
     */
    int mPosition;

    BaseAdapterHelper(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The lookup runs again whenever the cache holds null, including for ids absent from this
        // row.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public int getPosition() {
        return mPosition;
    }

    View getConvertView() {
        return mConvertView;
    }
}
