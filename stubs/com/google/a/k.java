package com.google.a;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for Gson's Gson, handing on to the real one. a, b and c are its serializeNulls,
 * htmlSafe and lenient settings.
 */
public final class k {

    private final Gson gson;

    public final boolean a;
    public final boolean b;
    public final boolean c;

    k(final Gson gson) {
        this.gson = gson;
        a = gson.serializeNulls();
        b = gson.htmlSafe();
        // The builder here never sets leniency, and Gson has no getter for it.
        c = false;
    }

    /** A JSON writer on the given writer, set up as this Gson writes. */
    public final com.google.a.d.d a(final Writer writer) throws IOException {
        return new com.google.a.d.d(gson.newJsonWriter(writer));
    }

    /** The type adapter for the given type. */
    @SuppressWarnings("unchecked")
    public final am a(final com.google.a.c.a_2 type) {
        return new am(gson.getAdapter(type.token));
    }

    /** Reads one value of the given type from the reader. */
    public final Object a(final com.google.a.d.a_2 reader, final Class type) {
        return gson.fromJson(reader.apply(), type);
    }
}
