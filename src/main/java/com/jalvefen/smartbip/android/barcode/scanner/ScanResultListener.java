/*
 * Receives each decoded barcode together with the rotated preview bitmap of its frame.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.graphics.Bitmap;

public interface ScanResultListener {
	void onBarcodeFound(Barcode barcode, Bitmap bitmap);
}
