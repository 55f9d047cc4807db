/*
 * Mutable int holder starting at zero, read and written directly.
 */
package com.evratro.colorlines.game;

public final class Counter {

    public int value = 0;

}
