/*
 * Contract for a decoder that turns one YUV camera frame into a Barcode, or null, for the enabled
 * formats.
 */
package com.jalvefen.smartbip.android.barcode.scanner.workers;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;

public interface IBarcodeScannerWorker {

	void setFormats(Barcode.Format[] formats);
	
	Barcode decode(byte[] yuvCameraFrame, int cameraFrameWidth, int cameraFrameHeight);

	enum ScannerWorkerMode {
		TwoDim,
		Vertical,
		Horizontal
	}
}
