/*
 * Draws a pill-shaped progress bar. onDraw fills the whole view with a light rounded rectangle,
 * then overlays a darker one whose width is the progress fraction of the view width. setMax and
 * setProgress only store their value and invalidate, so the next draw uses it.
 */
package com.daltano.mcshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar: a background bar with the progress part drawn over it as progress/max of
 * the width.
 */
public class RCProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBackgroundColor = Color.parseColor("#FFD6D6");
    private final int mProgressColor = Color.parseColor("#E8403C");
    /**
     * Starts at 1 so progress/max is defined before setMax is ever called.
     */
    private float mMax = 1;
    private float mProgress = 0;

    public RCProgressBar(Context context) {
        super(context);
    }

    public RCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Half the height as corner radius makes both ends fully round.
        float radius = height / 2;
        mPaint.setColor(mBackgroundColor);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Capped at 1 so progress above max never draws past the right edge. For example, progress
        // 3 with max 4 on a 200 px wide view gives 0.75 and a 150 px bar.
        float fraction = Math.min(1, mProgress / mMax);
        // A zero or negative fraction skips the second rectangle, leaving only the background.
        if (fraction > 0) {
            mPaint.setColor(mProgressColor);
            mRect.set(0, 0, width * fraction, height);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
