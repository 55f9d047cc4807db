package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * Stand-in for Gson's JsonNull: a holds the one instance.
 */
public final class aa {

    public static final aa a = new aa();

    public final JsonElement element = JsonNull.INSTANCE;

    private aa() {
    }
}
