package com.google.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stand-in for Gson's TypeToken, handing on to the real one.
 */
public final class a_2 {

    public final TypeToken token;

    private a_2(final TypeToken token) {
        this.token = token;
    }

    public static a_2 a(final Type type) {
        return new a_2(TypeToken.get(type));
    }
}
