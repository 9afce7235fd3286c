package com.jalvefen.smartbip.android.scan;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;
import com.jalvefen.smartbip.android.camera.driver.CameraConfig;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.OpenShoppingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: a scanner screen gets camera preview frames and its own listener receives the decoded codes. */
public class ScannerTest extends BehindGateTest {

    @Test
    public void theScreenReceivesTheTextAndTypeOfEachCodeAndNothingFromAnEmptyFrame() throws Exception {
        CameraConfig size = AppRegistry.getSession().getCameraController().getConfig();
        int width = size.getWidth();
        int height = size.getHeight();

        List<Barcode> seen = scan(frame(null, width, height));
        Thread.sleep(600);
        assertTrue(seen.isEmpty());

        Barcode qr = scanOne(frame(new QRCodeWriter().encode("D 7 Negozio 127.0.0.1 8080", BarcodeFormat.QR_CODE, width, height), width, height));
        assertEquals("D 7 Negozio 127.0.0.1 8080", qr.getCode());
        assertEquals(Barcode.Format.QR_CODE, qr.getFormat());

        Barcode ean = scanOne(frame(new EAN13Writer().encode("8076802085837", BarcodeFormat.EAN_13, width, height / 2), width, height));
        assertEquals("8076802085837", ean.getCode());
        assertEquals(Barcode.Format.EAN_13, ean.getFormat());
    }

    private Barcode scanOne(byte[] frame) throws InterruptedException {
        List<Barcode> seen = scan(frame);
        waitFor(() -> !seen.isEmpty(), 5000);
        return seen.get(0);
    }

    /** Opens a scanner screen, lets the device create its surface and hands the camera one preview frame. */
    static List<Barcode> scan(byte[] frame) {
        CameraActivity screen = Robolectric.buildActivity(OpenShoppingActivity.class).setup().get();
        List<Barcode> seen = new ArrayList<>();
        ScanResultListener own = ReflectionHelpers.getField(screen.scanner, "listener");
        screen.scanner.setListener((barcode, bitmap) -> {
            seen.add(barcode);
            own.onBarcodeFound(barcode, bitmap);
        });
        SurfaceView surface = screen.findViewById(ViewIds.camera_frame);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(AppRegistry.getSession().getCameraController(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        return seen;
    }

    /** An NV21 frame whose luminance shows the code (black on white), or a blank one. */
    static byte[] frame(BitMatrix code, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        int top = code == null ? 0 : (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean black = code != null && y >= top && y < top + code.getHeight() && x < code.getWidth() && code.get(x, y - top);
                frame[y * width + x] = black ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
