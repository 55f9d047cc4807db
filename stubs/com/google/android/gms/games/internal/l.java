package com.google.android.gms.games.internal;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' games service: with no server here, it keeps the best score of each
 * leaderboard id in scores.
 */
public final class l {

    public final Map<String, Long> scores = new HashMap<>();

    /** Submits a score; callbacks and scoreTag are not used here. */
    public final void a(final Object callbacks, final String leaderboardId, final long score, final String scoreTag)
            throws RemoteException {
        scores.merge(leaderboardId, score, Math::max);
    }
}
