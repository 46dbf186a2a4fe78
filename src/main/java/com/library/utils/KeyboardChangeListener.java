package com.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing or hiding, judged from the visible part of the window: when
 * more than a quarter of the content is covered, the keyboard counts as shown.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mKeyBoardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = mContentView.getRootView();
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        boolean showing = root.getHeight() > 0 && covered > root.getHeight() / 4;
        if (showing != mShowing) {
            mShowing = showing;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(showing, showing ? covered : 0);
            }
        }
    }
}
