/*
 * Forwards each camera preview frame to whatever scanner the activity holds at that moment, so the
 * scanner must exist before frames arrive.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import com.jalvefen.smartbip.android.camera.driver.PreviewFrameListener;

class PreviewFrameAdapter implements PreviewFrameListener {

	final CameraActivity activity;
	
	PreviewFrameAdapter(CameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFrame(byte[] data, int width, int height) {
		activity.scanner.setFrame(data, width, height);
	}
}
