package com.library.adapter.recyclerview;

import android.view.View;

/**
 * Item click of a {@link RecyclerAdapter}; position indexes the adapter's list.
 */
public interface OnItemListener {
    void onItem(View view, int position);
}
