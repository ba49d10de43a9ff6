/*
 * Small numeric and string helpers: rounding to two decimals, cent and dollar conversion,
 * number-to-string wrappers, lenient parsing that returns -1 on bad input, and a check for any
 * empty string.
 */
package com.tortevia.library.utils;

import android.text.TextUtils;

public class Utils {
    /**
     * float保留小数点后2位
     */
    public static final float round(float f) {
        // E.g. 3.14159f gives 314.159, rounded to 314, then 3.14; the result is still a float, so
        // it may not be exact.
        return (float) (Math.round(f * 100)) / 100;
    }

    public static final String toString(int i) {
        return String.valueOf(i);
    }

    /**
     * 1$ = 100分
     */
    public static final float centToDollar(int cent) {
        return cent / (float) 100;
    }

    /**
     * 1$ = 100分
     */
    public static final int dollarToCent(float dollar) {
        // Rounded, since the float product can land just below a whole cent (8.11 gives 810.99994).
        return Math.round(dollar * 100);
    }

    public static final String toString(long l) {
        return String.valueOf(l);
    }

    public static final String toString(double d) {
        return String.valueOf(d);
    }


    public static final double toDouble(String string) {
        // trim runs before the try, so a null string throws NullPointerException rather than
        // giving -1.
        String s = string.trim();
        // A stored -1 and a parse failure return the same value.
        double value = -1;
        try {
            value = Double.valueOf(s);
        } catch (NumberFormatException e) {
            return value;
        }

        return value;
    }

    public static final long toLong(String string) {
        String s = string.trim();
        long value = -1l;
        try {
            value = Long.valueOf(s);
        } catch (NumberFormatException e) {
            return value;
        }

        return value;
    }

    public static final float toFloat(String string) {
        String s = string.trim();
        float value = -1;
        try {
            value = Float.valueOf(s);
        } catch (NumberFormatException e) {
            return value;
        }

        return value;
    }

    //如果有其中一个为空，就返回true
    public static final boolean isEmpty(String... values) {

        // Stops at the first null or empty value; with no arguments it returns false.
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) {
                return true;
            }
        }

        return false;
    }
}
