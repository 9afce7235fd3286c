/*
 * Robolectric tests of the QR scanner activity. The scanner is started either from the list
 * screen's camera button or straight from the activity factory's class. Its surface callbacks are
 * fired by hand, then it is fed one preview frame that carries a QR code drawn with ZXing.
 * returnTo stands in for the system by handing the finished scanner's result back to the home
 * activity. The tests check that a product code opens that product's detail, that a list code adds
 * a plain item only for a signed-in user, and that unknown or invalid codes show a toast while
 * scanning goes on.
 */
package com.jalvefen.smartbip.android.catalogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.camera.driver.CameraConfig;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.QRScannerActivity;
import com.jalvefen.smartbip.android.ui.fragments.ProductDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list screen's scan button opens the QR scanner (ActivityType.QRScanner), which reads a product or list
 * QR code and hands what it found back to the list screen.
 */
public class QRScannerTest extends BehindGateTest {

    /**
     * Prefix of a product QR code; the tests append a product code to it.
     */
    static final String PRODUCT_QR = "http://www.products-qr.example/ew/ewqr/prodotto.php?id=";

    /** The signed-in user's list screen, from the side menu. */
    static HomeSlidingMenuActivity listScreen() throws Exception {
        // Credentials are saved and applied before the home exists, and the user is awaited, so
        // the list screen opens for a signed-in user.
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        HomeSlidingMenuActivity home = ProductsTest.home();
        waitFor(() -> SmartBipApplication.loadUser() != null, 5000);
        home.getMenuFragment().onMenuAction(MenuAction.Shoplist);
        // Also waiting for no dialog means that later dialog lookups only find dialogs the scanner
        // caused.
        waitFor(() -> ProductsTest.content(home) instanceof SmartlistFragment && Screen.dialog() == null, 5000);
        return home;
    }

    /** Taps the list screen's scan button and shows the scanner it opens the QR code with the text. */
    static QRScannerActivity scanFrom(HomeSlidingMenuActivity home, String text) throws Exception {
        home.findViewById(ViewIds.shoplist_footer_camera_button).performClick();
        // Robolectric records the started-for-result intent instead of launching it, so the
        // scanner is built from that intent by hand.
        return scan(shadowOf(home).getNextStartedActivityForResult().intent, text);
    }

    /** Opens the scanner the intent names and shows its camera the QR code with the text. */
    static QRScannerActivity scan(Intent intent, String text) throws Exception {
        // The class comes from the intent's component, so the test opens whichever scanner class
        // the app asked for.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        QRScannerActivity scanner = (QRScannerActivity) Robolectric.buildActivity(type, intent).setup().get();
        SurfaceView surface = scanner.findViewById(ViewIds.camera_frame);
        // Calling surfaceCreated on each callback the scanner registered stands in for the surface
        // becoming ready, so the scanner's camera setup runs.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        show(text);
        return scanner;
    }

    /** The scanner as ActivityType.QRScanner names it, shown the QR code with the text. */
    static QRScannerActivity scan(String text) throws Exception {
        // Built without a launching activity, this scanner has no caller to return a result to.
        return scan(new Intent(RuntimeEnvironment.getApplication(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.QRScanner)), text);
    }

    /** Hands the camera a preview frame showing the QR code with the text. */
    static void show(String text) throws Exception {
        // The frame takes its size from the camera's configured preview.
        CameraConfig size = AppRegistry.getSession().getCameraController().getConfig();
        // The QR matrix is a square whose side is the frame height, and it is drawn from the
        // top-left corner of the frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.getHeight(), size.getHeight());
        // A YUV 4:2:0 frame (such as NV21) has one luma byte per pixel plus half as many chroma
        // bytes; for example, 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.getWidth() * size.getHeight() * 3 / 2];
        // The frame starts all white, so everything outside the code reads as background.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Writes row by row into the luma plane: dark modules become 0 and light modules
                // 255, at index y × width + x.
                frame[y * size.getWidth() + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The camera is read from the controller's private field by reflection, so its shadow can
        // call the preview callback the scanner set.
        Camera camera = ReflectionHelpers.getField(AppRegistry.getSession().getCameraController(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Waits for the scanner to close and hands its result back to the list screen, as the system does. */
    static void returnTo(HomeSlidingMenuActivity home, QRScannerActivity scanner) throws Exception {
        // The scanner must finish with RESULT_OK before its result intent is passed to the home,
        // paired with the scanner's own starting intent.
        waitFor(scanner::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void aProductQrCodeBringsTheProductsDetailToTheListScreen() throws Exception {
        HomeSlidingMenuActivity home = listScreen();
        returnTo(home, scanFrom(home, PRODUCT_QR + "8000000000040"));

        waitFor(() -> ProductsTest.content(home) instanceof ProductDetailFragment
                && ProductsTest.texts(ProductsTest.content(home).getView()).contains("Latte e latticini"), 5000);
        assertEquals(List.of("Latte intero", "Latte e latticini", "Aggiungi alla lista"), ProductsTest.texts(ProductsTest.content(home).getView()));
    }

    @Test
    public void aListQrCodeAddsAPlainItemWithoutACallForASignedInUserOnly() throws Exception {
        // This scanner is opened before listScreen saves any credentials, so a list code is
        // refused with a help message.
        QRScannerActivity refused = scan("SHOP01|Pane integrale");
        waitFor(() -> String.valueOf(ProductsTest.helpMessage()).startsWith("Per inserire"), 5000);
        assertEquals("Per inserire un prodotto nella tua lista della spesa devi essere un utente registrato.", ProductsTest.helpMessage());
        ProductsTest.dialogView(ViewIds.dialog_help_ok_button).performClick();
        // Pressing OK on the refusal closes the scanner without setting a result intent.
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getResultIntent());

        HomeSlidingMenuActivity home = listScreen();
        QRScannerActivity scanner = scanFrom(home, "SHOP01|Pane integrale");
        returnTo(home, scanner);
        // A progress dialog's context wraps the activity that opened it, so its base context picks
        // out the scanner; no such dialog means the item was added without a loading wait.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == scanner));
        Smartlist main = AppRegistry.getSession().getSmartlistManager().getMainList(home);
        assertEquals(home.getString(StringResourceIds.smartlist_added_products_in_list, main.getTitle(), main.getItems().size()), ProductsTest.helpMessage());
        assertTrue(main.getItems().stream().anyMatch(item -> item.getDescription().equals("Pane integrale")));
    }

    @Test
    public void anUnknownBarcodeOrAnInvalidCodeShowsItsMessageAndScanningGoesOn() throws Exception {
        // A product code the server does not know shows a toast naming the code, and the scanner
        // stays open.
        QRScannerActivity scanner = scan(PRODUCT_QR + "123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Non è stato possibile recuperare le informazioni del prodotto: 123.", ShadowToast.getTextOfLatestToast());

        // Text that matches neither the product nor the list form gets the second toast, which is
        // awaited by the toast count reaching 2.
        show("CODICE-123");
        waitFor(() -> ShadowToast.shownToastCount() == 2, 5000);
        assertEquals("QR-code non valido", ShadowToast.getTextOfLatestToast());

        // A known product finishes the scanner and puts the Product into the result under
        // EXTRA_SCANNERRESULT_PRODUCT.
        show(PRODUCT_QR + "80007852");
        waitFor(scanner::isFinishing, 5000);
        Product product = (Product) shadowOf(scanner).getResultIntent().getSerializableExtra("EXTRA_SCANNERRESULT_PRODUCT");
        assertEquals("Acqua frizzante", product.getTitle());
    }
}
