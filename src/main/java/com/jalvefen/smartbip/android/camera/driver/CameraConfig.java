/*
 * Holds the preview size chosen by CameraDriver and whether continuous-picture focus is available.
 * While no size is set, width and height read 0 and the aspect ratio reads 1. For example, 640x480
 * gives a ratio of about 1.333.
 */
package com.jalvefen.smartbip.android.camera.driver;

import android.hardware.Camera;

public class CameraConfig {

    private Camera.Size previewSize;

    private boolean focusContinuous;

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    public void setFocusContinuous(boolean continuous) {
        focusContinuous = continuous;
    }

    public boolean isFocusContinuous() {
        return focusContinuous;
    }

    public int getWidth() {
        return previewSize != null ? previewSize.width : 0;
    }

    public int getHeight() {
        return previewSize != null ? previewSize.height : 0;
    }

    public double getAspectRatio() {
        return previewSize != null ? (double) previewSize.width / (double) previewSize.height : 1f;
    }

}
