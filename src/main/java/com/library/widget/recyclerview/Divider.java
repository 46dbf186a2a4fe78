/*
 * Reserves the line's height under each row in getItemOffsets, and onDraw paints that space.
 * Without the offset, the line would be drawn over the next row.
 */
package com.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;

/**
 * A 1 px line below every row of a vertical list.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight = 1;

    public Divider(Context context) {
        mPaint.setColor(context.getColor(R.color.base_line));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Spans the list's width inside its padding. Only children that are currently laid out get
        // a line, including the last one.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // Fills the reserved 1 px strip that starts at the child's bottom edge.
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
