/*
 * Posted by AutoFocusHandler. It starts another autofocus pass only while the driver is still
 * previewing, so a retry that fires after stopPreview does nothing.
 */
package com.jalvefen.smartbip.android.camera.driver;

class AutoFocusRetry implements Runnable  {

    final CameraDriver driver;

    AutoFocusRetry(CameraDriver driver) {
        this.driver = driver;
    }

    @Override
    public void run() {
        if (driver.previewing)
            driver.camera.autoFocus(driver.autoFocusCallback);
    }

}
