package com.tortevia.library.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit that would leave more than the given number of digits after the decimal point
 * (e.g. 2 for yuan amounts).
 */
public class MyInputFilter implements InputFilter {

    private final int decimals;

    public MyInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimals) {
            // Keep the text as it was.
            return dest.subSequence(dstart, dend);
        }
        // Accept the edit unchanged.
        return null;
    }
}
