/*
 * Scanner listener for the check-in screen: it stops the camera scanner when a barcode is found,
 * then forwards the barcode and its image to the activity.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

class BarcodeListener implements ScanResultListener {

	final CheckinStartScannerActivity activity;

	BarcodeListener(final CheckinStartScannerActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onBarcodeFound(final Barcode barcode, final Bitmap bitmap) {

		// The scanner is stopped before forwarding, so no further barcodes are reported while the
		// check-in proceeds.
		activity.scanner.stop();

		activity.onBarcodeDetected(barcode, bitmap);
	}

}
