package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.p;

/**
 * Stand-in for Play services' Leaderboards.
 */
public interface a_2 {

    /** Submits a score to a leaderboard. */
    void a(p apiClient, String leaderboardId, long score);

    /** The Intent of the screen of all leaderboards. */
    Intent a(p apiClient);
}
