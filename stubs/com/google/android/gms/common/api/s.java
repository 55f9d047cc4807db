package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' OnConnectionFailedListener.
 */
public interface s {

    void a(ConnectionResult result);
}
