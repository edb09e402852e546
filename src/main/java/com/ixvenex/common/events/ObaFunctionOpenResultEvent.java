/*
 * The outcome of a function open request: a success flag, the function id, a window id and the
 * opened function object, all under a supplied event id.
 */
package com.ixvenex.common.events;

import lombok.Getter;
import lombok.NonNull;

public class ObaFunctionOpenResultEvent extends BaseEvent {

    @Getter
    private boolean success;

    @Getter
    @NonNull
    private String funId;

    @Getter
    @NonNull
    private String obaIfWinId;

    @Getter
    @NonNull
    private Object obaFunction;

    /**
     * Lombok NonNull adds checks, so a null funId, obaIfWinId or obaFunction throws
     * NullPointerException even when success is false.
     */
    public ObaFunctionOpenResultEvent(long eventId, boolean success, @NonNull String funId, @NonNull String obaIfWinId, @NonNull Object obaFunction) {
        super(eventId);
        this.success = success;
        this.funId = funId;
        this.obaIfWinId = obaIfWinId;
        this.obaFunction = obaFunction;
    }
}
