package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.DialogHelper;
import it.app3.android.log.Logger;

public class QRScannerLandscapeActivity extends QRScannerActivity {

	private static final String logTag = QRScannerLandscapeActivity.class.getSimpleName();

	/**
	 * Emulator path is the same as in the portrait scanner. Keep items and barcodes the same
	 * length and order.
	 */
	@Override
	protected void startCamera() {
		if (SmartBipApplication.isEmulator()) {
			// emulate barcode scanning
			String[] items = { "TORTIGLIONI", "SUGO OLIVE", "RISO GALLO", "ACQUA FRIZ.GUIZZA (EAN8)", "ACQUA FRIZ.GUIZZA (X6 CODE128)" };
			String[] barcodes = { "8076802085837", "8005360202264", "8001420002058", "80007852", "000008000785206" };
			DialogHelper.showListDialog(this, "Select barcode", items, new QRScannerLandscapeChoiceListener(this, barcodes));
		} else {
			// test with real camera (on phone)
			try {
				// No setDisplayOrientation() call here. The aspect ratio line sits outside the try, so it runs
				// even after a failed preview.
				settings.openDriver(surfaceView.getHolder());
				settings.startPreview();
			} catch (Exception e1) {
				Logger.error(logTag, "unexpected error initializating camera: " + e1.getMessage());
			}
			((HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview)).setAspectRatio(settings.getConfig().getAspectRatio());
		}
	}
}
