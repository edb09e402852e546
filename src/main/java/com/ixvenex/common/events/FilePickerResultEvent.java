/*
 * Event that carries the array of file strings returned by a picker, with a generated or supplied
 * id.
 */
package com.ixvenex.common.events;

import lombok.Getter;

@Getter
public class FilePickerResultEvent extends BaseEvent {
    private String[] files;

    public FilePickerResultEvent(String[] files) {
        this.files = files;
    }

    /**
     * Reuses the given eventId so it can match the event it answers.
     */
    public FilePickerResultEvent(long eventId, String[] files) {
        super(eventId);
        this.files = files;
    }

}
