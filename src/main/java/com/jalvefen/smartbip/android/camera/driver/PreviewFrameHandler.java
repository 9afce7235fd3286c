/*
 * Receives each preview frame and passes it, with the configured width and height, to the driver's
 * frame listener if one is set. It then re-queues the same buffer so the next frame can arrive,
 * and frames keep flowing even with no listener.
 */
package com.jalvefen.smartbip.android.camera.driver;

import android.hardware.Camera;

final class PreviewFrameHandler implements Camera.PreviewCallback  {

    final CameraDriver driver;

    PreviewFrameHandler(CameraDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (driver.frameListener != null)
            driver.frameListener.onFrame(data, driver.config.getWidth(), driver.config.getHeight());
        camera.addCallbackBuffer(driver.previewBuffer);
    }

}
