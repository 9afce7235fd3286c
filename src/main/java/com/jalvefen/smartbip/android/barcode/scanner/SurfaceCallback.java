/*
 * Tracks whether the preview surface exists and opens the camera the first time it is created.
 * Destroying the surface clears the flag, so the next creation opens the camera again.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.view.SurfaceHolder;

public class SurfaceCallback implements SurfaceHolder.Callback {

	final CameraActivity activity;

	protected SurfaceCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(!activity.surfaceReady) {
			activity.surfaceReady = true;
			activity.startCamera();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.surfaceReady = false;
	}
}
