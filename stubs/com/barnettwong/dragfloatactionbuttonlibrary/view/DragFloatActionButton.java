// Stand-in for DragFloatActionButton of the dragfloatactionbuttonlibrary (not served by any registry):
// an ImageView that follows the finger inside its parent when dragged, and clicks when it was not dragged.
package com.barnettwong.dragfloatactionbuttonlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Tracks raw screen coordinates so the view's own movement does not shift the reference point, and
 * counts a touch as a drag once it strays beyond the system touch slop from the down point. Each
 * move is clamped so the button stays inside its parent.
 */
public class DragFloatActionButton extends ImageView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    moveBy(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        float newX = getX() + dx;
        float newY = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
            newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
        }
        setX(newX);
        setY(newY);
    }
}
