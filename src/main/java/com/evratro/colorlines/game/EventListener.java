package com.evratro.colorlines.game;

public interface EventListener {

    /**
     * code is the event code; args is the payload and may be empty.
     */
    void onEvent(int code, Object... args);

}
