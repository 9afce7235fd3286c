/*
 * Declares the camera operations as a module, adding them to the lifecycle methods of
 * ModuleLifecycle. A caller opens the driver on a surface first, since the preview draws there. It
 * then sets the orientation, starts the preview and asks for frames, which go to the frame
 * listener. It stops the preview before closing the driver.
 */
package com.jalvefen.smartbip.android.modules.camera;

import android.view.SurfaceHolder;

import com.jalvefen.smartbip.android.camera.driver.CameraConfig;
import com.jalvefen.smartbip.android.camera.driver.PreviewFrameListener;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

import java.io.IOException;

/**
 * The device camera as the scanner screens drive it: open it on a preview surface, turn it to
 * portrait when the screen is, start and stop the preview, and receive its frames. CameraDriver
 * implements it.
 */
public interface CameraController extends ModuleLifecycle {

    /**
     * Opens the camera, unless already open, and shows its preview on the given surface.
     */
    void openDriver(SurfaceHolder display) throws IOException;

    /**
     * Receives every preview frame.
     */
    void setFrameListener(PreviewFrameListener l);

    /**
     * Whether the camera supports continuous focus.
     */
    boolean isContinuousFocusSupported();

    /**
     * Preview settings chosen when the camera was probed; null without a camera.
     */
    CameraConfig getConfig();

    /**
     * Turns the preview to portrait.
     */
    void setDisplayOrientation();

    /**
     * Releases the camera.
     */
    void closeDriver();

    /**
     * Draws to the surface given to openDriver, so it belongs after that call.
     */
    void startPreview();

    /**
     * Counterpart of startPreview; it comes before closeDriver releases the camera.
     */
    void stopPreview();

    /**
     * Asks the camera for the next preview frame.
     */
    void requestPreviewFrame();

    /**
     * Reports plain autofocus, separately from isContinuousFocusSupported.
     */
    boolean hasAutoFocus();

}
