/*
 * Drives a scanner screen's camera path without a real camera. frame draws a barcode into a raw
 * preview buffer sized by the session camera controller's config, and show hands such a buffer to
 * a screen. show needs a screen that is already set up: it first fires the surface callbacks, then
 * reaches the controller's camera field by reflection and pushes the frame through that camera's
 * preview callback.
 */
package com.jalvefen.smartbip.android.scan;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.camera.driver.CameraConfig;

import java.util.Arrays;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The device as a scanner screen meets it: the surface it previews on and the camera's frames. */
public final class Device {

    private Device() {
    }

    /** Creates the screen's preview surface, then lets the camera deliver one preview frame. */
    public static void show(CameraActivity screen, byte[] frame) {
        SurfaceView surface = screen.findViewById(ViewIds.camera_frame);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder never creates a surface by itself, so every registered callback is given
        // surfaceCreated by hand before a frame is delivered.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(AppRegistry.getSession().getCameraController(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** A preview frame (NV21, the camera's preview size) picturing the code black on white; blank without a code. */
    public static byte[] frame(BarcodeFormat format, String text) throws Exception {
        CameraConfig size = AppRegistry.getSession().getCameraController().getConfig();
        int width = size.getWidth();
        int height = size.getHeight();
        BitMatrix code = format == null ? null
                : new MultiFormatWriter().encode(text, format, width, format == BarcodeFormat.QR_CODE ? height : height / 2);
        // NV21 is width*height luma bytes followed by width*height/2 chroma bytes; 640x480 gives
        // 307200 + 153600 = 460800. Filling with 128 makes the chroma neutral, and the loop below
        // overwrites only the luma part.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        int top = code == null ? 0 : (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels outside the matrix, including columns past its width, stay white (255),
                // so a null code gives an all-white frame.
                boolean black = code != null && y >= top && y < top + code.getHeight() && x < code.getWidth() && code.get(x, y - top);
                frame[y * width + x] = black ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
