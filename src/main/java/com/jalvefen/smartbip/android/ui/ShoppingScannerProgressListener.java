/*
 * Carries the state of one scanned barcode through a basket call. It keeps the scanned text,
 * preview frame, decoder and progress dialog so the UI tasks it posts can reach them. An error
 * posts ScanErrorTask, a response posts ShoppingScanResultTask and a failure posts
 * FreezeErrorTask, each on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.jalvefen.smartbip.android.barcode.scanner.BarcodeScanner;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingScannerProgressListener implements BasketListener {
	final ShoppingScannerActivity activity;
	final ProgressDialog dialog;
	final String barcodeText;
	final Bitmap preview;
	final BarcodeScanner decoder;
	
	boolean handled;

	ShoppingScannerProgressListener(ShoppingScannerActivity activity, ProgressDialog dialog, String barcodeText, Bitmap preview, BarcodeScanner decoder) {
		this.activity = activity;
		this.dialog = dialog;
		this.barcodeText = barcodeText;
		this.preview = preview;
		this.decoder = decoder;
	}

	@Override
	public void onError(int i, String s) {
		this.activity.runOnUiThread(new ScanErrorTask(this, s, i));
	}

	@Override
	public void onResponse(CartCall call) {
		this.activity.runOnUiThread(new ShoppingScanResultTask(this, call));
	}

	@Override
	public void onFailure(CartCall call) {
		this.activity.runOnUiThread(new FreezeErrorTask(this, call));
	}

	@Override
	public void onCancel(CartCall call) {
		
	}

}
