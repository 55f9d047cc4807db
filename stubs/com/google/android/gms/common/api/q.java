package com.google.android.gms.common.api;

import com.google.android.gms.b.br;
import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play services' GoogleApiClient.Builder. Built with an activity helper, the client
 * tries to sign in at once; with no account here that fails, and f hears of it.
 */
public final class q {

    /** All scopes asked for. */
    public final Set<Scope> a = new HashSet<>();
    /** The scopes the APIs imply. */
    public final Set<Scope> b = new HashSet<>();
    /** The APIs and their options. */
    public final Map<a_2, Object> c_3 = new HashMap<>();
    /** The activity that manages the client's connection. */
    public br d;
    public int e;
    public s f;

    public q(final android.content.Context context) {
    }

    /** Builds the client. */
    public final p b() {
        final p client = new p();
        // Fails inside the build call; Play services reports failure later, after connecting.
        if (d != null && f != null) {
            f.a(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
        }
        return client;
    }
}
