// Stand-in for YLCircleImageView (a JitPack library, not served by any registry): an ImageView whose
// content is clipped to a rectangle with rounded corners (8dp radius).
package com.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YLCircleImageView extends ImageView {

    private final float mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
