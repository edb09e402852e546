/*
 * Event asking for the camera to be opened with the given options, built through a Lombok builder.
 */
package com.ixvenex.common.events;

import com.ixvenex.common.camera.CameraOptions;

import lombok.Builder;
import lombok.Getter;

public class CameraOpenEvent extends BaseEvent {
    @Getter
    private CameraOptions options;


    @Builder
    public CameraOpenEvent(CameraOptions options) {
        this.options = options;

    }

    /**
     * Leaves options null, but the id is still generated.
     */
    public CameraOpenEvent() {

    }


}
