package com.google.a;

import com.google.gson.JsonParseException;

/**
 * Stand-in for Gson's JsonIOException.
 */
public final class z extends JsonParseException {

    public z(final String message) {
        super(message);
    }

    public z(final Throwable cause) {
        super(cause);
    }
}
