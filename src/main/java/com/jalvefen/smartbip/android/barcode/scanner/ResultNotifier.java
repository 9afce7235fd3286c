/*
 * Posted to the scanner's handler so the listener is called on that thread; the listener is read
 * when this runs, not when it is posted.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.graphics.Bitmap;

class ResultNotifier implements Runnable {
	
	final BarcodeScanner scanner;
	final Barcode barcode;
	final Bitmap bitmap;
	
	ResultNotifier(BarcodeScanner scanner, Barcode barcode, Bitmap bitmap) {
		this.scanner = scanner;
		this.barcode = barcode;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		scanner.listener.onBarcodeFound(barcode, bitmap);
	}
}
