package com.google.a.d;

import com.google.gson.stream.JsonWriter;

/**
 * Stand-in for Gson's JsonWriter, handing on to the real one. e, f and g are its lenient,
 * htmlSafe and serializeNulls flags; they take effect on each write.
 */
public final class d {

    private final JsonWriter writer;

    public boolean e;
    public boolean f;
    public boolean g;

    public d(final JsonWriter writer) {
        this.writer = writer;
        e = writer.isLenient();
        f = writer.isHtmlSafe();
        g = writer.getSerializeNulls();
    }

    /** The real writer, with the flags as they stand now. */
    public final JsonWriter apply() {
        writer.setLenient(e);
        writer.setHtmlSafe(f);
        writer.setSerializeNulls(g);
        return writer;
    }
}
