/*
 * Converts sizes between pixels and dp or sp using the screen density from the context's
 * resources, rounding to the nearest int by adding 0.5 before truncating.
 */
package com.tortevia.library.utils;

import android.content.Context;
import android.content.res.Resources;

public class DimensUtils {

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // E.g. 30 px at density 2.0 gives 15.0 + 0.5, truncated to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Reads density too, so px2sp and px2dip give equal results for the same input.
        final float fontScale = getResources(context).getDisplayMetrics().density;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = getResources(context).getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5f);
    }
}
