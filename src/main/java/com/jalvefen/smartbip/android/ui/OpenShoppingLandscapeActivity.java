package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import it.app3.android.log.Logger;

public class OpenShoppingLandscapeActivity extends OpenShoppingActivity {

	private static final String logTag = OpenShoppingLandscapeActivity.class.getSimpleName();

	/**
	 * Skips settings.setDisplayOrientation(). The aspect ratio is set outside the try, so it also runs after a
	 * failed preview start, and exceptions from it are not caught.
	 */
	@Override
	public void startCamera() {
		if (SmartBipApplication.isEmulator()) {
			// emulate barcode scanning
			openProductPicker();
		} else {
			// test with real camera (on phone)
			try {
				settings.openDriver(surfaceView.getHolder());
				settings.startPreview();
			} catch (Exception e) {
				Logger.error(logTag, "unexpected error initializating camera: " + e.getMessage());
			}

			((HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview)).setAspectRatio(settings.getConfig().getAspectRatio());
		}
	}

}
