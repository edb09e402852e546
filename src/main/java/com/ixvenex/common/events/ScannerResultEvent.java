/*
 * Scanner outcome holding a success flag and the scanned content, under a given event id.
 */
package com.ixvenex.common.events;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ScannerResultEvent extends BaseEvent {
    private String content;
    private boolean success;

    /**
     * For outcomes that have no content; content is left null.
     */
    public ScannerResultEvent(long eventId,boolean success){
        this(eventId,success,null);
    }

    /**
     * Supplying content implies success, so this always sets success to true.
     */
    public ScannerResultEvent(long eventId,String content){
        this(eventId,true,content);
    }
    public ScannerResultEvent(long eventId,boolean success,String content){
        super(eventId);
        this.success=success;
        this.content=content;
    }
}
