package com.google.a;

import com.google.gson.JsonParseException;

/**
 * Stand-in for Gson's JsonSyntaxException.
 */
public final class ag extends JsonParseException {

    public ag(final Throwable cause) {
        super(cause);
    }
}
