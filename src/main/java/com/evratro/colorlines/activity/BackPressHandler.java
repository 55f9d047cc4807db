/*
 * Contract for fragments that take over the back key from MainActivity.
 */
package com.evratro.colorlines.activity;

public interface BackPressHandler {

    public boolean handleBackPress();
}
