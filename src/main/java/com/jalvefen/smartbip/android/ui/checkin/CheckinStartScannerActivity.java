/*
 * Check-in scanner screen. A barcode, from the camera or from the code list shown on an emulator,
 * is sent to the primary connector. When that connection succeeds, the UI thread calls
 * startCheckin, which shows a progress dialog and runs the loyalty fetch on a new thread. The
 * result comes back through CheckinNetworkListener, whose runnables dismiss the dialog and show a
 * message whose button closes the screen.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import it.app3.android.log.Logger;
import it.app3.android.libs.security.SecurityGate;

public class CheckinStartScannerActivity extends CameraActivity {

	private static final String LOG_TAG = CheckinStartScannerActivity.class.getSimpleName();

	protected final CodeSelector checkinService = AppRegistry.getSession().getCodeSelector();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	CheckinNetworkListener callback;

	/**
	 * Start execute of checkin service
	 */
	final void startCheckin() {
		// The dialog is handed to the listener so the result runnables can dismiss it on the UI
		// thread.
		final ProgressDialog pgDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));

		final LoyaltyService service = AppRegistry.getSession().getLoyaltyService();
		callback = new CheckinNetworkListener(this, pgDialog);

		// The fetch runs off the UI thread, and its listener posts the results back.
		final Thread executorThread = new Thread(new ExecuteCallRunnable(this, service, callback));
		executorThread.start();
	}

	final DialogInterface.OnClickListener cancelListener = new FinishOnClickListener(this);

	@Override
	public void createScanner() {
		this.scanner = analytics.newScanner();
		scanner.setListener(new BarcodeListener(this));
	}

	/**
	 * The bitmap is not used here. It is null when the code comes from the emulator list.
	 */
	public void onBarcodeDetected(final Barcode barcode, final Bitmap bitmap) {
		final SecureConnector connector = SmartBipApplication.getPrimaryClient();
		final CameraCallback callback = new CameraCallback(this);
		connector.connect(this, barcode.getCode(), callback);
	}

	@Override
	public void startCamera() {

		if (SmartBipApplication.isEmulator()) {
			checkinService.showQrCodes(this, new CheckinCallback(this));
		} else {
			try {
				settings.openDriver(surfaceView.getHolder());
				settings.startPreview();
				settings.requestPreviewFrame();

				final HorizontalPreviewFrameLayout preview = (HorizontalPreviewFrameLayout) this.findViewById(ViewIds.camera_preview);
				// The ratio is height over width as a double. For example, a 1280x720
				// configuration gives 720/1280 = 0.5625; without the cast, integer division would
				// give 0.
				preview.setAspectRatio((double) settings.getConfig().getHeight() / settings.getConfig().getWidth());
			} catch (final Exception e) {
				Logger.d(LOG_TAG, "unexpected error initializating camera: " + e.getMessage());
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is set only when checkSecurity returns false.
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(Layout.checkin_start_scanner_activity);
		}
	}
}
