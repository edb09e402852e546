package com.ixvenex.common.events;

/**
 * Key-press event holding only the key code and event id.
 */
public class KeyDownEvent extends KeyEvent {

    /**
     * Construct a key event.
     *
     * @param keyCode the code of pressed key.
     */
    public KeyDownEvent(int keyCode) {
        super(keyCode);
    }
}
