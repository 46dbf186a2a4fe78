package com.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Scales with scaleTransform, then rounds the corners by radiusPx; placeholder while loading and on error. */
    public static void loadRoundPicture(String url, ImageView imageView, int radiusPx,
                                        BitmapTransformation scaleTransform, int placeholderResId) {
        RequestOptions options = new RequestOptions()
                .transform(scaleTransform, new RoundedCorners(radiusPx))
                .placeholder(placeholderResId)
                .error(placeholderResId);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
