/*
 * Plays a single video in a GSYVideoPlayer detail activity, taking the video address and cover
 * image from the intent extras vedio and image. onCreate reads the extras, inflates the layout,
 * and hides the player's title and back button. It then hands over to the base class's
 * initVideoBuilderMode. The options built in getGSYVideoOptionBuilder give the player the video
 * address and a cover decoded by Glide from the image address.
 */
package com.daltano.mcshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltano.mcshop.R;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayerActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {

    StandardGSYVideoPlayer detailPlayer;
    private String url;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras, so the activity must be
        // started with a bundle; both values are read before any player setup begins.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("vedio");
        image = bundle.getString("image");
        setContentView(R.layout.activity_simple_detail_player);
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // Runs last, after detailPlayer has been found, because getGSYVideoPlayer returns that
        // field.
        initVideoBuilderMode();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // Starts playback each time the player is requested, then returns the same bound view.
        detailPlayer.startPlayLogic();
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new cover view is created on every call and filled asynchronously by loadCover.
        ImageView imageView = new ImageView(this);
        loadCover(imageView,image);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setStartAfterPrepared(true)
                .setSeekRatio(1);
    }

    /**
     * 加载视频封面（取视频中的一帧）
     */
    private void loadCover(ImageView imageView, String url) {
        // Glide's frame option takes microseconds, so 3000000 picks the frame 3 seconds into the
        // media at the given address, center-cropped; the application context ties the load to the
        // app rather than to this activity.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this.getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop())
                .load(url)
                .into(imageView);
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returns true to let the detail screen rotate with the device.
        return true;
    }

    @Override
    public void clickForFullScreen() {

    }
}
