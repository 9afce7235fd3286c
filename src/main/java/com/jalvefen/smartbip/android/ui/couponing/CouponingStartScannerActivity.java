/*
 * Coupon scanner screen, built like the check-in scanner. A barcode from the camera, or from the
 * code list on an emulator, goes to the primary connector with a ScannerCallback. loadCoupons
 * takes a connector, shows a progress dialog, and runs ScannerStartRunnable on a new thread with a
 * CouponsLoadCallback that holds that dialog. The pending callback stays in callback until it
 * reports.
 */
package com.jalvefen.smartbip.android.ui.couponing;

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
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import it.app3.android.log.Logger;
import it.app3.android.libs.security.SecurityGate;

public class CouponingStartScannerActivity extends CameraActivity {

	protected static final String LOG_TAG = CouponingStartScannerActivity.class.getSimpleName();

	protected final CouponApi couponService = AppRegistry.getSession().getCouponApi();
	/**
	 * The code selector supplies the code list that replaces the camera on an emulator.
	 */
	protected final CodeSelector checkinService = AppRegistry.getSession().getCodeSelector();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	CouponsLoadCallback callback;

	final DialogInterface.OnClickListener cancelListener = new ScannerExitListener(this);

	final void loadCoupons(final SecureConnector connector) {
		final ProgressDialog pgDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		// The dialog is handed to the callback so the result path can dismiss it.
		callback = new CouponsLoadCallback(this, pgDialog);

		final Runnable scannerStart = new ScannerStartRunnable(this, connector, callback);
		(new Thread(scannerStart)).start();
	}

	@Override
	public void createScanner() {
		scanner = analytics.newScanner();
		scanner.setListener(new BarcodeScanListener(this));
	}

	/**
	 * The bitmap is ignored; only the decoded code string is sent to the connector.
	 */
	public void onBarcodeDetected(final Barcode barcode, final Bitmap bitmap) {
		final SecureConnector connector = SmartBipApplication.getPrimaryClient();
		final ScannerCallback callback = new ScannerCallback(this, connector);
		connector.connect(this, barcode.getCode(), callback);
	}

	@Override
	public void startCamera() {

		// On an emulator the camera is never opened, and a code is picked from a list instead.
		if (SmartBipApplication.isEmulator()) {
			checkinService.showQrCodes(this, new BarcodeResultListener(this));
		} else {
			try {
				settings.openDriver(surfaceView.getHolder());
				settings.startPreview();
				settings.requestPreviewFrame();

				final HorizontalPreviewFrameLayout preview = (HorizontalPreviewFrameLayout) this.findViewById(ViewIds.camera_preview);
				// For example, 1920x1080 gives 1080/1920 = 0.5625. The double cast keeps the
				// integer fields from dividing to 0.
				preview.setAspectRatio((double) settings.getConfig().getHeight() / settings.getConfig().getWidth());
			} catch (final Exception e) {
				// Setup failures are only logged, so the screen stays open without a preview.
				Logger.d(LOG_TAG, "unexpected error initializating camera: " + e.getMessage());
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is set only when checkSecurity returns false.
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(Layout.couponing_start_scanner_activity);
		}
	}

}
