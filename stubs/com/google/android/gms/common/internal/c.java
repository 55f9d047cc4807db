package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions.
 */
public final class c {

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void b(final boolean condition, final Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static <T> T a(final T value, final Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
