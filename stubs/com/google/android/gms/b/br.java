package com.google.android.gms.b;

/**
 * Stand-in for Play services' helper that ties a client's connection to an activity.
 */
public final class br {

    public final android.support.v4.app.s activity;

    public br(final android.support.v4.app.s activity) {
        this.activity = activity;
    }
}
