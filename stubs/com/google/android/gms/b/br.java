package com.google.android.gms.b;

import android.app.Activity;

/**
 * Stand-in for Play services' helper that ties a client's connection to an activity.
 */
public final class br {

    public final Activity activity;

    public br(final Activity activity) {
        this.activity = activity;
    }
}
