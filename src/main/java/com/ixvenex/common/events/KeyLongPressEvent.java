package com.ixvenex.common.events;

/**
 * Long-press counterpart of KeyDownEvent; carries only the key code.
 */
public class KeyLongPressEvent extends KeyEvent {
    /**
     * Construct a key event.
     *
     * @param keyCode the code of pressed key.
     */
    public KeyLongPressEvent(int keyCode) {
        super(keyCode);
    }
}
