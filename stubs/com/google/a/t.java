package com.google.a;

import com.google.gson.GsonBuilder;

/**
 * Stand-in for Gson's GsonBuilder, handing on to the real one.
 */
public final class t {

    private final GsonBuilder builder = new GsonBuilder();

    /** Creates the Gson instance. */
    public final k a() {
        return new k(builder.create());
    }
}
