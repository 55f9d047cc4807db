package com.google.a.b;

import com.google.a.aa;
import com.google.a.d.d;
import com.google.gson.internal.Streams;

import java.io.IOException;

/**
 * Stand-in for Gson's Streams, handing on to the real one.
 */
public final class ai {

    /** Writes the element with the writer's current flags. */
    public static void a(final aa element, final d writer) throws IOException {
        Streams.write(element.element, writer.apply());
    }
}
