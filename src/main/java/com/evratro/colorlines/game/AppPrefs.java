/*
 * Wraps the app's default SharedPreferences, which are shared across the app, to wipe every stored
 * value or to read back a saved board matrix kept as JSON.
 */
package com.evratro.colorlines.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class AppPrefs {

    public final SharedPreferences preferences;

    public static AppPrefs instance;

    public AppPrefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Returns null when the key is absent or holds an empty string; otherwise the string is parsed
     * by BoardUtils.fromJson into the matrix.
     */
    public final int[][] loadBoard() {
        int[][] result = null;
        String string = preferences.getString("KEY_0", null);
        if (!TextUtils.isEmpty(string)) {
            result = BoardUtils.fromJson(string);
        }
        return result;
    }
}
