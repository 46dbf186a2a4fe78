// Stand-in for StandardGSYVideoPlayer of GSYVideoPlayer (not served by any registry): a FrameLayout
// holding a platform VideoView, a cover (thumb) layer, a title, a back button and a play button.
// The cover and the play button stay until the video is prepared; the play button (or
// startPlayLogic()) plays the URL given to setUp(url).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final FrameLayout mThumbLayout;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final TextView mStartButton;
    private String mUrl;
    private boolean mPrepared;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * Only a video surface, a cover, a title, a back button and a play button are built here,
     * while GSYVideoPlayer's standard player also shows a progress bar and a full-screen button.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbLayout = new FrameLayout(context);
        mThumbLayout.setBackgroundColor(Color.BLACK);
        addView(mThumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setPadding(48 * dp, 12 * dp, 12 * dp, 12 * dp);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBackButton = new ImageView(context);
        mBackButton.setBackgroundColor(Color.GRAY);
        LayoutParams backParams = new LayoutParams(24 * dp, 24 * dp, Gravity.TOP | Gravity.START);
        backParams.setMargins(12 * dp, 12 * dp, 0, 0);
        addView(mBackButton, backParams);

        mStartButton = new TextView(context);
        mStartButton.setText("\u25B6");
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mStartButton.setGravity(Gravity.CENTER);
        mStartButton.setBackgroundColor(0x80000000);
        addView(mStartButton, new LayoutParams(64 * dp, 64 * dp, Gravity.CENTER));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mThumbLayout.setVisibility(GONE);
                mStartButton.setVisibility(GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartButton.setVisibility(VISIBLE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPrepared = false;
                mThumbLayout.setVisibility(VISIBLE);
                mStartButton.setVisibility(VISIBLE);
                return true;
            }
        });
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** Shows the given view as the cover until the video is prepared. */
    public void setThumbImageView(View view) {
        mThumbLayout.removeAllViews();
        mThumbLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the URL that startPlayLogic() plays. */
    public void setUp(String url) {
        // This stub takes only the URL, whereas GSYVideoPlayer's setUp also takes a cache flag and
        // a title.
        mUrl = url;
        mPrepared = false;
    }

    /** Plays the URL from setUp (resumes when already prepared); does nothing without a URL. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (!mPrepared) {
            mVideoView.setVideoURI(Uri.parse(mUrl));
        }
        mVideoView.start();
        mStartButton.setVisibility(GONE);
    }
}
