/*
 * Checks whether scanned text is a book code under the expected URL prefix, and pulls the code
 * segment out of it. isLegitimateBookQR first picks the prefix from versionCode and stores it in
 * the shared static URL_HEADER. It then checks the prefix and the "=" and "_" markers, and only
 * after that measures the segment that getBookQR extracts. getCabinQR extracts the segment the
 * same way.
 */
package com.tortevia.library.scanner.scan;

import android.text.TextUtils;
import android.util.Log;

public class ScannerResultUtils {

    private static final String URL_HEADER_TEST = "http://test1.shelf.example/index.html?b";
    private static final String URL_HEADER_PUBLIC = "http://www.shelf.example/index.html?b";
    /**
     * Rewritten on every isLegitimateBookQR call, so it holds the prefix chosen by the most recent
     * call.
     */
    private static String URL_HEADER = URL_HEADER_TEST;

    private static final int QR_LENGTH = 10;

    public static boolean isLegitimateBookQR(String result, String versionCode) {

        if (TextUtils.equals(versionCode, "0")) {
            URL_HEADER = URL_HEADER_TEST;
        }else{
            URL_HEADER = URL_HEADER_PUBLIC;
        }

        Log.e("aaa", result);
        // getBookQR takes the text between the first "=" and the first "_" after it. It must be
        // exactly QR_LENGTH characters, e.g. "...=ABCDEFGHIJ_..." gives 10.
        if (!result.startsWith(URL_HEADER) || !result.contains("=") || !result.contains("_")) {
            return false;
        }
        String bookQR = getBookQR(result);
        if (bookQR.length() == QR_LENGTH) {
            return true;
        } else {
            return false;
        }
    }

    public static String getBookQR(String result) {
        return result.substring(result.indexOf("=") + 1).split("_")[0];
    }

    public static String getCabinQR(String result) {
        return result.substring(result.indexOf("=") + 1).split("_")[0];
    }


}
