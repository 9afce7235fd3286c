/*
 * Drives the legacy android.hardware.Camera to stream preview frames one by one to a
 * PreviewFrameListener. initialize opens the camera only to pick a preview size and check focus
 * capability, sizes a reusable buffer, then releases the camera. openDriver reopens it, attaches
 * the surface and applies the parameters, so it relies on the config from initialize. startPreview
 * registers the buffer and PreviewFrameHandler, and starts the manual autofocus loop when the mode
 * is auto. All frames share one buffer, so a listener that keeps the array after onFrame returns
 * will see it overwritten.
 */
package com.jalvefen.smartbip.android.camera.driver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.modules.camera.CameraController;

import it.app3.android.log.Logger;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraDriver implements CameraController {

    private static final String tag = CameraDriver.class.getSimpleName();

    protected Camera camera;
    protected CameraConfig config;
    /**
     * A single buffer sized for one NV21 frame at the chosen preview size, reused for every frame.
     */
    protected byte[] previewBuffer;
    protected PreviewFrameListener frameListener;
    protected boolean autoFocusSupported;
    /**
     * Stops startPreview and stopPreview from repeating, and tells AutoFocusRetry whether to keep
     * focusing.
     */
    protected boolean previewing;
    /**
     * Null whenever the autofocus loop is off, which makes AutoFocusHandler post nothing.
     */
    protected Handler handler;
    protected AutoFocusHandler autoFocusCallback;

    /**
     * Created once and reused, so that removeCallbacks can find and cancel a pending retry.
     */
    final Runnable autoFocusRunnable = new AutoFocusRetry(this);

    /**
     * Picks the largest supported preview size, by area, that fits within 640x480. For example,
     * among 320x240, 640x480 and 800x600, 800x600 is skipped for exceeding the bounds, and 640x480
     * beats 320x240 (307200 vs 76800 pixels). If no size fits, previewSize stays null and width
     * and height read 0.
     */
    private CameraConfig buildPreviewConfig(Camera camera) {
        Logger.debug(tag, "inizialize parameters");
        CameraConfig config = new CameraConfig();
        Camera.Parameters slowParams = camera.getParameters();

        int maxWidth = 640;
        int maxHeight = 480;
        for (Camera.Size size : slowParams.getSupportedPreviewSizes()) {
            Logger.debug(tag, "camera supported preview size " + size.width + "x" + size.height);
            if (size.width <= maxWidth && size.height <= maxHeight) {
                if (config.getPreviewSize() == null) {
                    config.setPreviewSize(size);
                } else {
                    int newArea = size.width * size.height;
                    int oldArea = config.getWidth() * config.getHeight();
                    if (newArea > oldArea)
                        config.setPreviewSize(size);
                }
            }
        }
        Logger.debug(tag, "camera chosen preview size " + config.getWidth() + "x" + config.getHeight());
        for (String focus : slowParams.getSupportedFocusModes()) {
            Logger.debug(tag, "camera supported focus mode " + focus);
            // Continuous-picture focus is flagged only on API 14 and above.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                if ("continuous-picture".equals(focus))
                    config.setFocusContinuous(true);
            }
        }
        // Formats are only logged, and openDriver sets NV21 regardless.
        for (Integer format : slowParams.getSupportedPreviewFormats()) {
            Logger.debug(tag, "camera supported preview format " + format);
        }
        return config;
    }

    private void setAutoFocus(boolean enabled) {
        Logger.debug(tag, "set auto-focus callback: " + enabled);
        if (enabled) {
            // new Handler() binds to the calling thread's Looper, so startPreview must run on a
            // thread that has one.
            handler = new Handler();
            autoFocusCallback = new AutoFocusHandler(this);
            // This starts the first focus pass, and AutoFocusHandler chains the later passes
            // through the handler.
            camera.autoFocus(autoFocusCallback);
        } else {
            if (handler != null) {
                // The pending retry is removed before the handler is dropped, so a queued
                // AutoFocusRetry cannot fire later.
                handler.removeCallbacks(autoFocusRunnable);
                handler = null;
            }
            if (camera != null)
                camera.cancelAutoFocus();

            autoFocusCallback = null;
        }

    }

    private byte[] allocatePreviewBuffer() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 uses 12 bits per pixel, so 640x480 gives 1.5 * 307200 = 460800 bytes. With no
        // preview size chosen, the buffer is empty.
        int bufferSize = (int) ((bitsPerPixel / 8.0) * (config.getWidth() * config.getHeight()));
        Logger.debug(tag, "allocating preview buffer size of " + bufferSize);
        byte[] buffer = new byte[bufferSize];
        return buffer;
    }

    @Override
    public void initialize(Context context) {
        try {
            // With no argument, Camera.open() opens the first back-facing camera and returns null
            // if there is none. A thrown failure is logged and leaves config unset.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
            Logger.debug(tag, "Error on camera setup");
            Logger.error(tag, e);
        }
        if (camera != null) {
            config = buildPreviewConfig(camera);
            previewBuffer = allocatePreviewBuffer();
            // The camera is released straight away so it is not held between setup and openDriver,
            // which opens it again.
            camera.release();
            camera = null;
        }
        PackageManager pm = context.getPackageManager();
        // Autofocus support comes from the device's declared features, regardless of whether the
        // camera opened above.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS))
            autoFocusSupported = true;
    }

    @Override
    public void openDriver(SurfaceHolder display) throws IOException {
        /* open camera if we didn't do it already */
        if (camera == null) {
            // Camera.open() can return null when there is no back-facing camera, which is reported
            // here as an IOException.
            camera = Camera.open();
            if (camera == null) {
                Logger.debug(tag, "cannot open camera");
                throw new IOException();
            }
        }
        camera.setPreviewDisplay(display);
        try {
            Camera.Parameters params = camera.getParameters();
            // If initialize found no camera, config is null. The exception this throws is caught
            // below, so none of the parameters are applied.
            params.setPreviewSize(config.getWidth(), config.getHeight());
            String focus = "auto";
            // Continuous focus needs API 14, device support found in initialize, and the user
            // preference. Otherwise auto is used, which makes startPreview run the manual
            // autofocus loop.
            if (android.os.Build.VERSION.SDK_INT >= 14 && config.isFocusContinuous() && SmartBipApplication.getPreferences().isCameraContinuousFocus())
                focus = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            params.setFocusMode(focus);
            Logger.debug(tag, "open driver (with camera focus mode: " + focus + ")");
            params.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(params);
        } catch (Exception e) {
            Logger.debug(tag, "cannot set camera parameters");
            Logger.error(tag, e);
        }

    }

    @Override
    public void setFrameListener(PreviewFrameListener l) {
        frameListener = l;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isContinuousFocusSupported() {
        return config != null ? config.isFocusContinuous() : false;
    }

    @Override
    public CameraConfig getConfig() {
        return config;
    }

    @Override
    public void setDisplayOrientation() {
        // Rotates the preview a fixed 90 degrees. It has no effect before openDriver or after
        // closeDriver.
        if (camera != null)
            camera.setDisplayOrientation(90);
    }

    @Override
    public void closeDriver() {
        // Once the camera has been released and nulled, further calls do nothing.
        if (camera != null) {
            Logger.debug(tag, "close driver");
            camera.release();
            camera = null;
        }
    }

    @Override
    public void startPreview() {
        if (camera != null && !previewing) {
            Logger.debug(tag, "start preview");
            // The buffer is queued before the preview starts so the first frame has somewhere to
            // land. Frames that arrive with no queued buffer are dropped by the camera.
            camera.addCallbackBuffer(previewBuffer);
            camera.setPreviewCallbackWithBuffer(new PreviewFrameHandler(this));
            camera.startPreview();
            previewing = true;
            // Reads back the focus mode actually applied. The manual loop runs only for auto, not
            // for continuous-picture, where the camera refocuses by itself.
            setAutoFocus("auto".equals(camera.getParameters().getFocusMode()));
        } else
            Logger.debug(tag, "cannot start camera preview because it was null or already previewing");
    }

    @Override
    public void stopPreview() {
        if (camera != null && previewing) {
            Logger.debug(tag, "stop preview");
            // Cleared before autofocus is cancelled, so any retry that still fires finds
            // previewing false.
            previewing = false;
            setAutoFocus(false);
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    /**
     * Hands the preview buffer back to the camera, which fills it with the next frame.
     */
    @Override
    public void requestPreviewFrame() {
        if (camera != null && previewing)
            camera.addCallbackBuffer(previewBuffer);
    }

    @Override
    public boolean hasAutoFocus() {
        return autoFocusSupported;
    }

}
