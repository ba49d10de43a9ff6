/*
 * Adds spans to a SpannableString in place and returns the same object so calls can be chained;
 * the range is start inclusive and end exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
 * at either edge out of the span.
 */
package com.tortevia.library.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class SpannableStringUtils {
    public static final SpannableString setColor(SpannableString originString, int startIndex,
                                                 int endIndex, int color) {
        originString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return originString;
    }

    public static final SpannableString setClick(SpannableString originString, int startIndex,
                                                 int endIndex, final View.OnClickListener onClickListener) {

        // Clicks reach this span only if the TextView has a movement method such as
        // LinkMovementMethod.
        originString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickListener.onClick(widget);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return originString;
    }
}
