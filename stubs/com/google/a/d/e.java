package com.google.a.d;

import java.io.IOException;

/**
 * Stand-in for Gson's MalformedJsonException.
 */
public final class e extends IOException {

    public e(final String message) {
        super(message);
    }
}
