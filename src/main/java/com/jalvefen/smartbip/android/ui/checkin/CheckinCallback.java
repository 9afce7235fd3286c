/*
 * Handles a code picked from the selector list shown on an emulator. It converts the code to a
 * Barcode and sends it down the same detection path as a camera scan, with no bitmap.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class CheckinCallback implements CodeChoiceListener {

	final CheckinStartScannerActivity activity;

	CheckinCallback(final CheckinStartScannerActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onCodeChosen(final BarcodeItem barcode) {
		activity.onBarcodeDetected(barcode.toBarcode(), null);
	}

}
