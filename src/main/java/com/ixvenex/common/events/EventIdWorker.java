/*
 * A lazily created, process-wide singleton that hands out event ids from one shared
 * SnowflakeIdWorker.
 */
package com.ixvenex.common.events;

import com.ixvenex.common.util.SnowflakeIdWorker;

import java.util.Date;

public class EventIdWorker {
    private static volatile EventIdWorker instance;

    private SnowflakeIdWorker idWorker;

    private EventIdWorker() {
        // Created with the fixed arguments 1 and 1 plus the current time in milliseconds.
        idWorker = new SnowflakeIdWorker(1L, 1L, new Date().getTime());
    }

    public long nextEventId() {
        return idWorker.nextId();
    }

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance.
     */
    public static EventIdWorker getInstance() {
        if (instance == null)
            synchronized (EventIdWorker.class) {
                if (instance == null)
                    instance = new EventIdWorker();
            }
        return instance;
    }


}
