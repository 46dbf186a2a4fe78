/*
 * Cycles one ImageView through image URLs on a main-looper Handler and keeps one dot per picture
 * in step. start resets all state and posts mNext, which shows the following picture and reposts
 * itself. stopTimer and detaching cancel that chain. show is the single place that sets mCurrent,
 * loads the picture and recolours the dots, so a tap always reports the picture last shown.
 */
package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * Image carousel: shows one picture at a time and moves to the next every interval, with one dot per
 * picture in the given indicator container. A tap reports the index of the picture shown.
 */
public class BannerView extends FrameLayout {
    /**
     * Uses the main looper, so mNext and every view change it makes run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ImageView mImageView;
    private String[] mUrls = new String[0];
    private int mCurrent;
    private int mInterval;
    private LinearLayout mIndicator;
    private int mSelectedDotRes;
    private int mNormalDotRes;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Posted only when there are two or more URLs, so the modulo never divides by zero. With 3
     * URLs and mCurrent 2, the next index is 0, which wraps to the first picture.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % mUrls.length);
            mHandler.postDelayed(this, mInterval);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes no report while the banner is empty, because mCurrent then names no
                // picture.
                if (mOnItemClickListener != null && mUrls.length > 0) {
                    mOnItemClickListener.onItemClick(mCurrent);
                }
            }
        });
    }

    /**
     * Shows imageUrls from the first one and rotates them every intervalMs (when there are two or
     * more). titles is not shown.
     */
    public void start(Context context, String[] imageUrls, String[] titles, int intervalMs,
                      LinearLayout indicatorContainer, int selectedDotRes, int normalDotRes) {
        // Cancels any chain left by an earlier call before the state is replaced, so two chains
        // never tick at once.
        stopTimer();
        mUrls = imageUrls == null ? new String[0] : imageUrls;
        mInterval = intervalMs;
        mIndicator = indicatorContainer;
        mSelectedDotRes = selectedDotRes;
        mNormalDotRes = normalDotRes;
        if (mIndicator != null) {
            mIndicator.removeAllViews();
            // Puts 3 dp on each side of a dot, which is 6 px at density 2 and leaves 12 px between
            // neighbours. The dots stay blank until show sets their images.
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < mUrls.length; i++) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                mIndicator.addView(dot, params);
            }
        }
        // With no URLs the picture is cleared and no timer is posted.
        if (mUrls.length == 0) {
            mImageView.setImageDrawable(null);
            return;
        }
        show(0);
        if (mUrls.length > 1 && mInterval > 0) {
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mNext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void show(int index) {
        mCurrent = index;
        Glide.with(mImageView).load(mUrls[index]).into(mImageView);
        if (mIndicator != null) {
            // Casts each child to ImageView, which holds because start empties the container
            // before adding the dots.
            for (int i = 0; i < mIndicator.getChildCount(); i++) {
                ((ImageView) mIndicator.getChildAt(i))
                        .setImageResource(i == index ? mSelectedDotRes : mNormalDotRes);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Rotation resumes only through another call to start.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
