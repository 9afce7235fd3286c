package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;

import it.app3.android.log.Logger;

public class ShoppingScannerLandscapeActivity extends ShoppingScannerActivity {

	private static final String TAG = ShoppingScannerLandscapeActivity.class.getSimpleName();

	/**
	 * Unlike the parent, there is no setDisplayOrientation() call and no emulator branch. The aspect ratio is
	 * set outside the try, so it runs even when opening the camera failed.
	 */
	@Override
	public void startCamera() {
        try {
        	settings.openDriver(surfaceView.getHolder());
        	settings.startPreview();
        } catch (Exception ex) {
            Logger.d(TAG, "unexpected error initializating camera: " + ex.getMessage());
        }
        ((HorizontalPreviewFrameLayout) findViewById(R.id.camera_preview)).setAspectRatio(settings.getConfig().getAspectRatio());
	}
	
}
