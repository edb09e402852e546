/*
 * Callback interface that receives one captured camera frame as a Bitmap.
 */
package com.ixvenex.common.listener;

import android.graphics.Bitmap;

public interface CameraListener {
    void onCapture(Bitmap bitmap);
}
