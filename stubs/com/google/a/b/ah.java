package com.google.a.b;

import com.google.gson.internal.Primitives;

/**
 * Stand-in for Gson's Primitives, handing on to the real one.
 */
public final class ah {

    /** The wrapper class of a primitive type, or the type itself. */
    public static <T> Class<T> a(final Class<T> type) {
        return Primitives.wrap(type);
    }
}
