package com.google.android.gms.common.api;

import com.google.android.gms.games.internal.b_2;

/**
 * Stand-in for Play services' GoogleApiClient. There is no Google account here, so it starts
 * signed out; only a test's own call to setSignedIn signs it in.
 */
public final class p {

    /** The games client, with its leaderboard service. */
    public final b_2 games = new b_2();

    private boolean signedIn;

    /** Whether the client is connected, that is signed in. */
    public final boolean c() {
        return signedIn;
    }

    /**
     * Play services has no such setter; there only connecting changes this.
     */
    public final void setSignedIn(final boolean signedIn) {
        this.signedIn = signedIn;
    }
}
