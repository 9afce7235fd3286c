package com.jalvefen.smartbip.android.ui.payment;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

/**
 * Forwards a found barcode and its preview frame to the payment activity, stopping the scanner
 * first so one code starts one payment.
 */
class BarcodeScanListener implements ScanResultListener {

	final PaymentStartScannerActivity activity;
	
	BarcodeScanListener(PaymentStartScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBarcodeFound(Barcode barcode, Bitmap preview) {
		activity.scanner.stop();
		activity.onBarcodeScanned(barcode, preview);
	}
}
