/*
 * Sets view visibility and enabled state, the latter for many views at once, and tints a
 * RatingBar's stars.
 */
package com.tortevia.library.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RatingBar;

public class ViewUtils {

    public static final void show(View targetView) {
        // A view already in the target state is not set again.
        if (targetView.getVisibility() != View.VISIBLE) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    public static final void dismiss(View targetView) {
        if (targetView.getVisibility() != View.GONE) {
            targetView.setVisibility(View.GONE);
        }
    }

    public static final void setAllEnabled(boolean isEnable, View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setEnabled(isEnable);
        }
    }

    public static final void setRatingBarStarColor(RatingBar targeRatingBar, int color) {
        LayerDrawable stars = (LayerDrawable) targeRatingBar.getProgressDrawable();
        // Tints layer 2 of the progress LayerDrawable; a drawable that is not a LayerDrawable with
        // at least three layers makes this throw.
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
