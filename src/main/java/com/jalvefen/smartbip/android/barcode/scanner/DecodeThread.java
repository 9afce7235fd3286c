/*
 * Polls the scanner's one-frame slot and decodes each pending frame with the worker, reporting
 * hits until stop is requested. It then clears running so that start can launch a new thread.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.graphics.Bitmap;

import it.app3.android.log.Logger;

class DecodeThread implements Runnable {

	final BarcodeScanner scanner;

	DecodeThread(BarcodeScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		Logger.debug(BarcodeScanner.TAG, "start decoding thread");
		while(!scanner.stopRequested) {
			if(scanner.frameReady) {
				
				Barcode barcode = scanner.worker.decode(scanner.frameData, 
						scanner.frameWidth, scanner.frameHeight);

				if(barcode != null) {
					Bitmap bitmap = scanner.convertToBitmap(scanner.frameData, 
							scanner.frameWidth, scanner.frameHeight);
					scanner.notifyResult(barcode, bitmap);
				}

				// Cleared only after decoding and conversion, so setFrame drops any frame
				// delivered in the meantime.
				scanner.frameReady = false;
			} else {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		scanner.running = false;
		Logger.debug(BarcodeScanner.TAG, "stop decoding thread");
	}
}
