/*
 * Callback for raw preview frames in the NV21 format that CameraDriver requests, with their width
 * and height in pixels.
 */
package com.jalvefen.smartbip.android.camera.driver;

public interface PreviewFrameListener {

    public void onFrame(byte[] data, int width, int height);

}
