package com.ixvenex.common.events;

import lombok.Getter;

/**
 * Base for key events; keyCode is fixed at construction and never changes.
 */
public abstract class KeyEvent extends BaseEvent {

    @Getter
    private final int keyCode;

    /**
     * Construct a key event.
     *
     * @param keyCode the code of pressed key.
     */
    public KeyEvent(int keyCode) {
        this.keyCode = keyCode;
    }
}
