package com.google.android.gms.games.internal;

import android.util.Log;

/**
 * Stand-in for Play services' games log.
 */
public final class e {

    /** Logs an error. */
    public static void a(final String tag, final String message) {
        Log.e(tag, message);
    }
}
