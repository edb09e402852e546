package com.ixvenex.common.camera;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Options of the camera screen ("/global/camera"); Serializable so it can travel as the "options"
 * intent extra.
 */
@Getter
@Setter
public class CameraOptions implements Serializable {
    private CameraModeEnum cameraMode = CameraModeEnum.CAPTURE;

    public enum CameraModeEnum {
        /**
         * 拍照
         */
        CAPTURE
    }
}
