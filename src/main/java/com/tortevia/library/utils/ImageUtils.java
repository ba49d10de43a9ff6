/*
 * Loads images into ImageView targets through Glide, from a path string or a resource id; one
 * variant crops the image to a circle and shows a placeholder while loading.
 */
package com.tortevia.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageUtils {


    public static final void bind(Context context, ImageView targetView, String imagePath) {
        Glide.with(context)
                .load(imagePath)
                .into(targetView);
    }

    public static final void bind(Context context, ImageView targetView, int res) {
        Glide.with(context)
                .load(res)
                .into(targetView);
    }

    /**
     * 圆形头像
     */
    public static final void bindCircle(Context context, ImageView targetView, String imagePath, int holderRes) {
        // The circle transformation reuses bitmaps from Glide's shared pool for this context.
        Glide.with(context)
                .load(imagePath)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .placeholder(holderRes)
                .into(targetView);
    }

}
