/*
 * Switches between the content and two overlays that it creates itself: a centred spinner and a
 * full-size centred hint text. At most one of the three is visible after any show call.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.R;

/**
 * State layout: its first child is the content; showLoading / showEmpty / showError /
 * showNetworkError hide the content and show a spinner or a hint text instead, showContent brings
 * the content back.
 */
public class TipLayout extends FrameLayout {
    private View mContent;
    private ProgressBar mLoadingView;
    private TextView mTipView;

    public TipLayout(Context context) {
        super(context);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the content before adding the overlays, so the overlays become children 1 and 2.
        // The layout must be inflated from XML, because show relies on the views created here.
        mContent = getChildAt(0);
        mLoadingView = new ProgressBar(getContext());
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTipView = new TextView(getContext());
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setTextSize(15);
        mTipView.setTextColor(getContext().getColor(R.color.base_tip_text));
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void showContent() {
        show(true, false, 0);
    }

    public void showLoading() {
        show(false, true, 0);
    }

    public void showEmpty() {
        show(false, false, R.string.base_tip_empty);
    }

    public void showError() {
        show(false, false, R.string.base_tip_error);
    }

    public void showNetworkError() {
        show(false, false, R.string.base_tip_network);
    }

    private void show(boolean content, boolean loading, int tipRes) {
        // A TipLayout with no children has no content to toggle; only the overlays change.
        if (mContent != null) {
            mContent.setVisibility(content ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(loading ? VISIBLE : GONE);
        // A tipRes of 0 means no hint, which is what showContent and showLoading pass.
        if (tipRes != 0) {
            mTipView.setText(tipRes);
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }
}
