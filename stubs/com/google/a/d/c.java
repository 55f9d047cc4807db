package com.google.a.d;

/**
 * Stand-in for Gson's JsonToken, with the same constants.
 */
public enum c {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
