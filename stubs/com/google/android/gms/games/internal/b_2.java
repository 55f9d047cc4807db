package com.google.android.gms.games.internal;

import android.content.Intent;

/**
 * Stand-in for Play services' games client: its service and the leaderboards screen.
 */
public final class b_2 {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    private final l service = new l();

    /** The games service. */
    public final Object k() {
        return service;
    }

    /** The Intent of the screen of all leaderboards. */
    public final Intent m() {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }
}
