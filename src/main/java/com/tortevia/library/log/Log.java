package com.tortevia.library.log;

/**
 * Verbose logging tagged with the caller's class name.
 */
public class Log {

    /**
     * A null message is logged as "null" (android.util.Log rejects null).
     */
    public static void v(Class<?> cls, String msg) {
        android.util.Log.v(cls.getSimpleName(), String.valueOf(msg));
    }
}
