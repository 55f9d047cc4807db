package com.google.android.gms.games;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.p;
import com.google.android.gms.games.internal.b_2;

import java.util.Collections;

/**
 * Stand-in for Play services' Games: the games API, its scope, the leaderboards and the games
 * client of a connected GoogleApiClient.
 */
public final class c_2 {

    /**
     * A bare word, where Play services' games scope is a full OAuth URL.
     */
    public static final Scope b = new Scope("games");

    public static final a_2 c_3 = new a_2(Collections.<Scope>emptyList());

    public static final com.google.android.gms.games.c.a_2 j = new com.google.android.gms.games.internal.a.f();

    /** The games client; the client must be connected. */
    public static b_2 a(final p client) {
        if (!client.c()) {
            throw new IllegalStateException("GoogleApiClient must be connected.");
        }
        return client.games;
    }

    /** The games client, or null when the client is not connected and required is false. */
    public static b_2 a(final p client, final boolean required) {
        return client.c() || required ? a(client) : null;
    }
}
