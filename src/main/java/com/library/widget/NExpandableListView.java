/*
 * Reports the height of every row so that a scrolling parent, not the list itself, does the
 * scrolling.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its rows, for use inside a scrolling parent.
 */
public class NExpandableListView extends ExpandableListView {

    public NExpandableListView(Context context) {
        super(context);
    }

    public NExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifts right by 2 because a measure spec keeps its size in 30 bits. The AT_MOST bound is
        // then so large that the list measures at full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
