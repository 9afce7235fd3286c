/*
 * Keeps autofocus cycling: after each focus pass, whether it succeeded or not, it posts the
 * driver's retry runnable 1.5 seconds later. The loop stops once the driver clears its handler.
 */
package com.jalvefen.smartbip.android.camera.driver;

import android.hardware.Camera;

final class AutoFocusHandler implements Camera.AutoFocusCallback {

    final CameraDriver driver;

    AutoFocusHandler(CameraDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (driver.handler != null && driver.autoFocusRunnable != null)
            driver.handler.postDelayed(driver.autoFocusRunnable, 1500L);
    }

}
