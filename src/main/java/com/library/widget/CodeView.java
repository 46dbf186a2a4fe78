/*
 * Runs a countdown that ticks once a second on the view's own message queue. The text the button
 * had before the countdown is kept in mNormalText and put back when the count reaches zero.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.library.R;

/**
 * "Send code" button: start() disables it and counts down 60 s in its text, then restores the text.
 */
public class CodeView extends TextView {
    private static final int SECONDS = 60;
    private CharSequence mNormalText;
    private int mLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft--;
            // Text goes 60, 59 … 1 one second apart, and the text is restored on the tick that
            // reaches 0, 60 s after start.
            if (mLeft <= 0) {
                setText(mNormalText);
                setEnabled(true);
            } else {
                setText(getContext().getString(R.string.base_code_countdown, mLeft));
                postDelayed(this, 1000);
            }
        }
    };

    public CodeView(Context context) {
        super(context);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Saves the text only when no countdown is running; otherwise a restart would save the
        // countdown text as the normal text.
        if (mLeft <= 0) {
            mNormalText = getText();
        }
        // Drops a pending tick so that two runnables never decrement mLeft at once.
        removeCallbacks(mTick);
        mLeft = SECONDS;
        setEnabled(false);
        setText(getContext().getString(R.string.base_code_countdown, mLeft));
        postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
