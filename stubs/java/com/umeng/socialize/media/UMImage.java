package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image media: an image given by URL or by app resource,
 * described in the share log.
 */
public class UMImage {

    private final String mSource;

    public UMImage(Context context, String imageUrl) {
        mSource = imageUrl;
    }

    public UMImage(Context context, int resId) {
        mSource = "res:" + context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return "image " + mSource;
    }
}
