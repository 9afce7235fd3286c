/*
 * Scans a code with the inherited camera machinery and passes its text as the service URL to the
 * PIN activation screen. createScanner attaches ActivateScannerListener to a new scanner.
 * startCamera opens the driver on the surface and sizes the preview frame. onBarcodeScanned starts
 * the next screen and closes this one.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.content.Intent;
import android.os.Bundle;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.BeepPlayer;

import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

public class PaymentActivateServiceScannerActivity extends CameraActivity {
	protected final static String logTag = PaymentActivateServiceScannerActivity.class.getSimpleName();

	/**
	 * The beep plays for any scan; a null result skips the next screen, and the activity finishes
	 * either way.
	 */
	final void onBarcodeScanned(String result) {
		BeepPlayer.playOk(this);
		if (result != null) {
			Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentActivateServicePin));
			intent.putExtra("Extra_Url_String", result);
			this.startActivity(intent);
		}
		finish();
	}

	@Override
	public void createScanner() {
		this.scanner = analytics.newScanner();
		this.scanner.setListener(new ActivateScannerListener(this));
	}

	@Override
	protected void startCamera() {
		try {
			settings.openDriver(surfaceView.getHolder());
			settings.setDisplayOrientation();
			settings.startPreview();

			HorizontalPreviewFrameLayout layout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
			// The ratio is height over width; a config 1280 wide and 720 high gives 720/1280 =
			// 0.5625, and the cast keeps the division fractional if the sizes are integers.
			layout.setAspectRatio((double) settings.getConfig().getHeight() / settings.getConfig().getWidth());

		}
		catch (Exception exception) {
			// Any failure here is only logged at debug level, and the activity stays open with the
			// preview frame left unsized.
			Logger.d(logTag, "unexpected error initializating camera: " + exception.getMessage());
		}
	}

	protected void onScannerReady() {
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (SecurityGate.checkSecurity(this)) {
			return;
		}
		setContentView(Layout.payment_activate_service_scanner_activity);
		onScannerReady();
	}
}
