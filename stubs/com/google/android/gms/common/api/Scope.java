package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Scope: an OAuth scope a client asks for.
 */
public final class Scope {

    public final String uri;

    public Scope(final String uri) {
        this.uri = uri;
    }
}
