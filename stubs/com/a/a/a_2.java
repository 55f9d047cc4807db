package com.a.a;

/**
 * Stand-in for the crash-reporting kit handed to a.a.a.a.f.a; it holds nothing.
 */
public final class a_2 {
}
