package com.google.a.d;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for Gson's JsonReader, handing on to the real one. b is its lenient flag; it takes
 * effect on each read.
 */
public final class a_2 {

    private final JsonReader reader;

    public boolean b;

    public a_2(final Reader in) {
        reader = new JsonReader(in);
        b = reader.isLenient();
    }

    /** The real reader, with the flag as it stands now. */
    public final JsonReader apply() {
        reader.setLenient(b);
        return reader;
    }

    /** The kind of the next token, without consuming it. */
    public final c f() throws IOException {
        try {
            return c.valueOf(apply().peek().name());
        } catch (final MalformedJsonException e) {
            throw new com.google.a.d.e(e.getMessage());
        }
    }
}
