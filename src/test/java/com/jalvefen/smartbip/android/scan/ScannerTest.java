/*
 * Opens real OpenShoppingActivity screens, gives each one a preview frame through Device, and
 * records the codes its scanner hands to its listener. scan wraps the screen's own listener, so
 * decoding can be observed while the screen still reacts as usual. Every opened controller is kept
 * so that closeScreens can shut it down after each test; otherwise its threads keep running into
 * the next one.
 */
package com.jalvefen.smartbip.android.scan;

import com.google.zxing.BarcodeFormat;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.OpenShoppingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A scanner screen gets camera preview frames and its own listener receives the decoded codes. */
public class ScannerTest extends BehindGateTest {

    /**
     * Every controller that scan builds, in order, so that closeScreens reaches all of them.
     */
    private final List<ActivityController<OpenShoppingActivity>> screens = new ArrayList<>();

    /** Pauses and closes the screens, whose camera and decoding threads run until a pause. */
    @After
    public void closeScreens() {
        // pause comes first because it is what stops the camera and decoding threads; stop and
        // destroy then finish each screen's lifecycle.
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    @Test
    public void theScreenReceivesTheTextAndTypeOfEachCodeAndNothingFromAnEmptyFrame() throws Exception {
        // A blank frame gives no callback to wait for, so the test can only sleep 600 ms and then
        // check that nothing arrived.
        List<Barcode> seen = scan(Device.frame(null, null));
        Thread.sleep(600);
        assertTrue(seen.isEmpty());

        Barcode qr = scanOne(Device.frame(BarcodeFormat.QR_CODE, "D 7 Negozio 127.0.0.1 8080"));
        assertEquals("D 7 Negozio 127.0.0.1 8080", qr.getCode());
        assertEquals(Barcode.Format.QR_CODE, qr.getFormat());

        Barcode ean = scanOne(Device.frame(BarcodeFormat.EAN_13, "8076802085837"));
        assertEquals("8076802085837", ean.getCode());
        assertEquals(Barcode.Format.EAN_13, ean.getFormat());
    }

    private Barcode scanOne(byte[] frame) throws InterruptedException {
        List<Barcode> seen = scan(frame);
        // Decoding runs apart from the test's own steps, so the list is polled for up to 5000 ms;
        // get(0) is the first code decoded.
        waitFor(() -> !seen.isEmpty(), 5000);
        return seen.get(0);
    }

    /** Opens a scanner screen, notes what its own listener receives and shows the camera one frame. */
    private List<Barcode> scan(byte[] frame) {
        ActivityController<OpenShoppingActivity> controller = Robolectric.buildActivity(OpenShoppingActivity.class).setup();
        screens.add(controller);
        CameraActivity screen = controller.get();
        List<Barcode> seen = new ArrayList<>();
        // The screen's listener is read by reflection before it is replaced, and the wrapper
        // forwards every code to it, so the screen's own handling still runs.
        ScanResultListener own = ReflectionHelpers.getField(screen.scanner, "listener");
        screen.scanner.setListener((barcode, bitmap) -> {
            seen.add(barcode);
            own.onBarcodeFound(barcode, bitmap);
        });
        Device.show(screen, frame);
        return seen;
    }
}
