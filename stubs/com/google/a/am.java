package com.google.a;

import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Stand-in for Gson's TypeAdapter, handing on to the real one.
 */
public final class am {

    private final TypeAdapter<Object> adapter;

    am(final TypeAdapter<Object> adapter) {
        this.adapter = adapter;
    }

    /** Writes the value with the writer's current flags. */
    public final void a(final com.google.a.d.d writer, final Object value) throws IOException {
        adapter.write(writer.apply(), value);
    }
}
