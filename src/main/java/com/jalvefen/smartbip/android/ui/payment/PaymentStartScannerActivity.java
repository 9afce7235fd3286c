/*
 * Scanner screen that starts a payment from a scanned code. A decoded code, or on an emulator a
 * code chosen from a list, goes to onBarcodeScanned, which connects the primary client. Once
 * connected, startTransaction checks the code on a background thread, and ServiceCheckRunnable
 * then calls sendPaymentRequest with the same progress dialog. openPinScreen hands off to the PIN
 * screen and closes this one. Each background step reports back through a listener that posts its
 * work to the UI thread.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;
import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

public class PaymentStartScannerActivity extends CameraActivity {

    protected static final String TAG = PaymentStartScannerActivity.class.getSimpleName();

    /**
     * The session services are fetched once, when the activity object is built. StartCallRunnable
     * and StartPaymentRequestRunnable use paymentManager from background threads.
     */
    protected final PaymentService paymentManager = AppRegistry.getSession().getPaymentService();

    /**
     * servicesManager supplies the basket id for the payment request. scannerManager supplies the
     * code list shown on an emulator.
     */
    protected final CartHandler servicesManager = AppRegistry.getSession().getCartHandler();
    protected final CodeSelector scannerManager = AppRegistry.getSession().getCodeSelector();

    /**
     * Shared by every error dialog whose acknowledgement should finish this screen.
     */
    final DialogInterface.OnClickListener closeListener = new ScannerCloseListener(this);
    // The service holds its listener only weakly, so the screen keeps the pending one.
    ResultListener startPaymentCallback;

    /**
     * Must be called on the UI thread because it shows a dialog; ScanSuccessRunnable calls it
     * after the connection succeeds. The network call runs on a new thread, and the dialog travels
     * with the listener so it can be dismissed when the outcome arrives.
     */
    void startTransaction(final SecureConnector primaryScanner) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
        startPaymentCallback = new PaymentStartCallback(this, progressDialog);
        new Thread(new StartCallRunnable(this, primaryScanner, startPaymentCallback)).start();
    }

    /**
     * ServiceCheckRunnable calls this with the dialog still open. Replacing startPaymentCallback
     * here drops the code-check listener, which has already delivered its result by this point.
     */
    public void sendPaymentRequest(final ProgressDialog progressDialog) {
        startPaymentCallback = new CallResultListener(this, progressDialog);
        new Thread(new StartPaymentRequestRunnable(this, startPaymentCallback)).start();
    }

    @Override
    public void createScanner() {
        scanner = analytics.newScanner();
        scanner.setListener(new BarcodeScanListener(this));
    }

    /**
     * barcodeImage is not used and is null when the code comes from the emulator list. The
     * connection outcome goes to ScanResultCallback, which keeps this same client for
     * startTransaction.
     */
    public void onBarcodeScanned(final Barcode result, final Bitmap barcodeImage) {
        final SecureConnector primaryClient = SmartBipApplication.getPrimaryClient();
        final ConnectionCallback connectionCallback = new ScanResultCallback(this, primaryClient);
        primaryClient.connect(this, result.getCode(), connectionCallback);
    }

    @Override
    public void startCamera() {
        // The emulator branch opens no camera. Instead it shows a list of codes whose choice is
        // fed to onBarcodeScanned.
        if (SmartBipApplication.isEmulator()) {
            scannerManager.showQrCodes(this, new PaymentStartServiceListener(this));
        } else {                        // real device: initialize the camera
            try {
                settings.openDriver(surfaceView.getHolder());
                settings.setDisplayOrientation();
                settings.startPreview();

                // The aspect ratio is width divided by height as doubles. For example, a 1280x720
                // preview gives about 1.78; the cast avoids integer division, which would give 1.
                HorizontalPreviewFrameLayout layout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
                layout.setAspectRatio((double) settings.getConfig().getWidth()
                        / settings.getConfig().getHeight());

            } catch (final Exception ex) {
                // A camera failure is only logged at debug level; the user sees no error dialog.
                Logger.d(TAG, "unexpected error initializating camera: "
                        + ex.getMessage());
            }
        }
    }

    /**
     * Called at the end of onCreate; it does nothing in this class.
     */
    protected void onScannerReady() {

    }

    public void openPinScreen(String transactionId, Double amount) {
        // Sends the payment-start analytics event before leaving this screen.
        AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString
                (StringResourceIds.ga_action_payment_start));
        final Intent intent = new Intent(this, AppRegistry.getActivityFactory()
                .getActivityClass(ActivityFactory.ActivityType.PaymentPin));
        intent.putExtra("Extra_TransactionId_String", transactionId);
        // The amount is put as a Double extra under this key, so the reader must fetch it with the
        // same type.
        intent.putExtra("Extra_Amount_String", amount);
        intent.putExtra("Extra_Payment_From_Home_Boolean", true);
        startActivity(intent);
        // Finishing removes this scanner from the back stack, so pressing back on the PIN screen
        // does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A true result ends onCreate early, before the layout and help text are set.
        if (SecurityGate.checkSecurity(this))
            return;

        setContentView(Layout.payment_start_scanner_activity);

        ViewUtils.setText(this, ViewIds.scanner_help_textview, (getString(StringResourceIds
                .scanner_open_payment_help)));

        onScannerReady();
    }

}
