/*
 * Event that carries the photo path produced by a camera request, under a given id.
 */
package com.ixvenex.common.events;

public class CameraResultEvent extends BaseEvent {
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    private String photoPath;


    /**
     * Uses the supplied eventId instead of generating one, so this result can carry the same id as
     * another event.
     */
    public CameraResultEvent(long eventId, String photoPath) {
        super(eventId);
        this.photoPath = photoPath;

    }
}
