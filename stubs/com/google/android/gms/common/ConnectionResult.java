package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: why a connection failed.
 */
public final class ConnectionResult {

    public static final int SIGN_IN_REQUIRED = 4;

    private final int statusCode;

    public ConnectionResult(final int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Prints the number; Play services prints its name.
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
