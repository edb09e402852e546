/*
 * Common event base that holds a long id, either generated by EventIdWorker or passed in
 * explicitly.
 */
package com.ixvenex.common.events;

import lombok.Getter;

public abstract class BaseEvent {
    @Getter
    private final long eventId;

    public BaseEvent() {
        eventId = EventIdWorker.getInstance().nextEventId();
    }
    public BaseEvent(long eventId){
        this.eventId = eventId;
    }

}
