/*
 * Camera screen that scans a code during registration and returns it as the ScannerResult extra
 * with RESULT_OK. createScanner attaches RegistrationBarcodeListener to a registration scanner.
 * startCamera opens the preview, or on an emulator shows EAN codes to pick from by hand. onCreate
 * can replace the help text with a ScannerHelp string passed in by the caller.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

public class RegistrationScannerActivity extends CameraActivity {

	private static final String logTag = RegistrationScannerActivity.class.getSimpleName();

	CodeSelector productLookup = AppRegistry.getSession().getCodeSelector();

	final void returnResult(String result) {
		// Plays the OK beep before the result is set and the activity finishes.
		BeepPlayer.playOk(this);
		Intent intent = new Intent();
		intent.putExtra("ScannerResult", result);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void createScanner() {
		// create scanner
		this.scanner = analytics.newRegistrationScanner();
		this.scanner.setListener(new RegistrationBarcodeListener(this));
	}

	@Override
	protected void startCamera() {
		if (SmartBipApplication.isEmulator()) {
			// emulate barcode scanning
			productLookup.showEanCodes(this, new RegistrationResultListener(this));
		} else {
			// test with real camera (on phone)
			try {
				// Unlike the QR and shopping scanners, this path does not call
				// setDisplayOrientation, and it takes the aspect ratio straight from the config.
				settings.openDriver(surfaceView.getHolder());
				settings.startPreview();
				((HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview)).setAspectRatio(settings.getConfig().getAspectRatio());
			} catch (Exception e1) {
				// A camera failure is only logged, so the screen stays open without a preview.
				Logger.error(logTag, "unexpected error initializating camera: " + e1.getMessage());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SecurityGate.checkSecurity(this)) {
		} else {
			setContentView(Layout.registration_scanner_activity);
			Bundle extras = getIntent().getExtras();
			// The help text is optional: a missing extras bundle, a missing key or a missing view
			// all leave the layout text as it is.
			if (extras != null && extras.containsKey("ScannerHelp")) {
				TextView help = (TextView) findViewById(ViewIds.scanner_help_textview);
				if (help != null) {
					help.setText(extras.getString("ScannerHelp"));
				}
			}
		}
	}
}
