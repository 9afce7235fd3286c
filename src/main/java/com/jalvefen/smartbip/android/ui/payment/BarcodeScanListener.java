package com.jalvefen.smartbip.android.ui.payment;

import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.ScanResultListener;

/**
 * Forwards each found barcode and its preview frame to the payment activity, restarting the
 * scanner camera first.
 */
class BarcodeScanListener implements ScanResultListener {

	final PaymentStartScannerActivity activity;
	
	BarcodeScanListener(PaymentStartScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBarcodeFound(Barcode barcode, Bitmap preview) {
		activity.scanner.startCamera();
		activity.onBarcodeScanned(barcode, preview);
	}
}
