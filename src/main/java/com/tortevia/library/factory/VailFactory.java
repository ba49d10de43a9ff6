package com.tortevia.library.factory;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Random;

/**
 * Makes the 6-digit verification codes that the app sends for a phone number and later checks
 * against the typed one. A code stays the same for its phone until validMinutes after it was
 * made. Codes are kept in preferences, so every screen (login, bind phone) sees the same ones.
 */
public class VailFactory {

    private static final String PREFS_NAME = "vail_codes";
    private static final String TIME_SUFFIX = "_time";

    private final SharedPreferences mPrefs;
    private final long mValidMillis;
    private final Random mRandom = new Random();
    /** When the code last returned by getVailCode was made. */
    private long mTime;

    public VailFactory(Context context, int validMinutes) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mValidMillis = validMinutes * 60 * 1000L;
    }

    /**
     * The phone's code while it is valid, else a new one.
     */
    public String getVailCode(String phone) {
        if (isNull(phone)) {
            mTime = System.currentTimeMillis();
            String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
            mPrefs.edit().putString(phone, code).putLong(phone + TIME_SUFFIX, mTime).apply();
            return code;
        }
        mTime = mPrefs.getLong(phone + TIME_SUFFIX, 0);
        return mPrefs.getString(phone, null);
    }

    /**
     * True when the phone has no code yet or its code has expired.
     */
    public boolean isNull(String phone) {
        if (mPrefs.getString(phone, null) == null) {
            return true;
        }
        return System.currentTimeMillis() - mPrefs.getLong(phone + TIME_SUFFIX, 0) >= mValidMillis;
    }

    /**
     * The time (epoch milliseconds) at which the code last returned by getVailCode was made; sent
     * with the login as sendValicodeTime.
     */
    public long generateTime() {
        return mTime;
    }
}
