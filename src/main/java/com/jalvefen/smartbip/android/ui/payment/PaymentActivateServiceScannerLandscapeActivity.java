/*
 * Landscape variant of the scanner screen: it opens the camera without setting the display
 * orientation and sizes the preview with the config's own aspect ratio.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;

import it.app3.android.log.Logger;

public class PaymentActivateServiceScannerLandscapeActivity extends PaymentActivateServiceScannerActivity {
	private final static String logTag4 = PaymentActivateServiceScannerLandscapeActivity.class.getSimpleName();

	@Override
	public void startCamera() {
		try {
			settings.openDriver(surfaceView.getHolder());
			settings.startPreview();
		}
		catch (Exception exception) {
			Logger.d(logTag4, "unexpected error initializating camera: " + exception.getMessage());
		}

		// This sizing sits outside the try block, so it runs whether or not opening the driver
		// succeeded.
		HorizontalPreviewFrameLayout layout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
		layout.setAspectRatio(settings.getConfig().getAspectRatio());
	}
}
