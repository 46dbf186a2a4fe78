package com.library.utils.glide;

import android.graphics.drawable.Drawable;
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
        // The drawable itself: Glide resolves a resource id through appcompat, which the app doesn't use.
        Drawable placeholder = imageView.getContext().getDrawable(placeholderResId);
        RequestOptions options = new RequestOptions()
                .transform(scaleTransform, new RoundedCorners(radiusPx))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
