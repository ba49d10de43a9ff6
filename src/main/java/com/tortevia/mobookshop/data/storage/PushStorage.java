/*
 * Persists one push identifier string in its own preferences file. putID overwrites it, and getID
 * returns the fixed fallback string while nothing has been stored.
 */
package com.tortevia.mobookshop.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PushStorage {

    private static final String PUSH = "_push";

    private static final String ID = "_ID";

    private SharedPreferences mSharedPreferences;

    public PushStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
    }

    public void putID(String id) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(ID, id);
        editor.apply();
    }

    public String getID() {
        return mSharedPreferences.getString(ID, "00000000");
    }
}
