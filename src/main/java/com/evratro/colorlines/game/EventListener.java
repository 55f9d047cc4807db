package com.evratro.colorlines.game;

public interface EventListener {

    /**
     * callback is the event code; tag is the payload and may be empty.
     */
    void onEvent(int callback, Object... tag);

}
