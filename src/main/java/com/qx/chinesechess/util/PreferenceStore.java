/*
 * Enum singleton over one private SharedPreferences file; init must run first, because every
 * method uses prefs, which is null until then. Writes use apply, so they show in memory at once
 * and reach disk later.
 */
package com.qx.chinesechess.util;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferenceStore {
    INSTANCE;

    private SharedPreferences prefs;

    public void init(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
