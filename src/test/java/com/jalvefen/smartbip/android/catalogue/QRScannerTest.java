package com.jalvefen.smartbip.android.catalogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.camera.driver.CameraConfig;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.QRScannerActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the list's QR scanner (ActivityType.QRScanner) reads a product or list QR code and returns what it found. */
public class QRScannerTest extends BehindGateTest {

    static final String PRODUCT_QR = "http://www.products-qr.example/ew/ewqr/prodotto.php?id=";

    /** Opens the scanner as the list screen's scan button does and shows its camera the QR code with the text. */
    static QRScannerActivity scan(String text) throws Exception {
        Class<? extends Activity> type = AppRegistry.getActivityFactory().getActivityClass(ActivityType.QRScanner).asSubclass(Activity.class);
        QRScannerActivity scanner = (QRScannerActivity) Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        SurfaceView surface = scanner.findViewById(ViewIds.camera_frame);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        show(text);
        return scanner;
    }

    /** Hands the camera a preview frame showing the QR code with the text. */
    static void show(String text) throws Exception {
        CameraConfig size = AppRegistry.getSession().getCameraController().getConfig();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.getHeight(), size.getHeight());
        byte[] frame = new byte[size.getWidth() * size.getHeight() * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                frame[y * size.getWidth() + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        Camera camera = ReflectionHelpers.getField(AppRegistry.getSession().getCameraController(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void aProductQrCodeReturnsTheProduct() throws Exception {
        QRScannerActivity scanner = scan(PRODUCT_QR + "8000000000040");
        waitFor(scanner::isFinishing, 5000);

        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Product product = (Product) shadowOf(scanner).getResultIntent().getSerializableExtra("EXTRA_SCANNERRESULT_PRODUCT");
        assertEquals("Latte intero", product.getTitle());
    }

    @Test
    public void aListQrCodeReturnsAPlainItemWithoutACallForASignedInUserOnly() throws Exception {
        QRScannerActivity refused = scan("SHOP01|Pane integrale");
        waitFor(() -> String.valueOf(ProductsTest.helpMessage()).startsWith("Per inserire"), 5000);
        assertEquals("Per inserire un prodotto nella tua lista della spesa devi essere un utente registrato.", ProductsTest.helpMessage());
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getResultIntent());

        User user = new User();
        user.parseJson(new JSONObject(server.data().getJSONArray("users").getJSONObject(0).toString()));
        SmartBipApplication.saveUser(user);
        QRScannerActivity scanner = scan("SHOP01|Pane integrale");

        waitFor(scanner::isFinishing, 5000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        SmartlistItem item = (SmartlistItem) shadowOf(scanner).getResultIntent().getSerializableExtra("EXTRA_SCANNERRESULT_SMARTLISTITEM");
        assertEquals("Pane integrale", item.getDescription());
    }

    @Test
    public void anUnknownBarcodeOrAnInvalidCodeShowsItsMessageAndScanningGoesOn() throws Exception {
        QRScannerActivity scanner = scan(PRODUCT_QR + "123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Non è stato possibile recuperare le informazioni del prodotto: 123.", ShadowToast.getTextOfLatestToast());

        show("CODICE-123");
        waitFor(() -> ShadowToast.shownToastCount() == 2, 5000);
        assertEquals("QR-code non valido", ShadowToast.getTextOfLatestToast());

        show(PRODUCT_QR + "80007852");
        waitFor(scanner::isFinishing, 5000);
        Product product = (Product) shadowOf(scanner).getResultIntent().getSerializableExtra("EXTRA_SCANNERRESULT_PRODUCT");
        assertEquals("Acqua frizzante", product.getTitle());
    }
}
