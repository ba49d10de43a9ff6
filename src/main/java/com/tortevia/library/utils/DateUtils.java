/*
 * Converts between date strings and Unix timestamps in seconds, parsing and formatting with
 * SimpleDateFormat in the device's default time zone and locale; changeFormat chains the two
 * directions to reformat a date string.
 */
package com.tortevia.library.utils;

import java.text.SimpleDateFormat;

public class DateUtils {

    public static String SIMPLE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String SIMPLE_FORMAT_1 = "yyyy-MM-dd HH:mm";
    public static String SIMPLE_FORMAT_2 = "yyyy-MM-dd";
    public static String SIMPLE_FORMAT_3 = "yyyy-MM";


    public static String dateToTimeStamp(String date_str, String format) {
        String timeStamp = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // getTime is in milliseconds; dividing by 1000 keeps whole seconds, e.g. 1500 ms
            // becomes 1.
            long l = sdf.parse(date_str).getTime() / 1000;
            timeStamp = String.valueOf(l);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    //需要正确的 时间戳，便能生成正确的时间
    public static String timeStampToData(long timeStamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Multiplied back to milliseconds, which format expects.
        String date = sdf.format(timeStamp * 1000);
        return date;
    }

    public static String timeStampToData(String timeStamp, String format) {
        // A non-numeric string throws NumberFormatException here.
        long time = Long.valueOf(timeStamp);
        return timeStampToData(time, format);
    }

    /**
     * The date passes through a seconds timestamp, so anything finer than a second is dropped.
     * A date that does not parse in originFormat gives "", as dateToTimeStamp does.
     */
    public static String changeFormat(String date, String originFormat, String targetFormat) {
        String timeStamp = dateToTimeStamp(date, originFormat);
        if (timeStamp.isEmpty()) {
            return timeStamp;
        }

        return timeStampToData(timeStamp, targetFormat);

    }
}
