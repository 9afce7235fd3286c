/*
 * Landscape version of the payment scanner. It always opens the camera, with no emulator branch
 * and no display-orientation step, and takes the aspect ratio straight from the camera config.
 */
package com.jalvefen.smartbip.android.ui.payment;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import it.app3.android.log.Logger;

public class PaymentStartScannerLandscapeActivity extends PaymentStartScannerActivity {

    protected static final String LANDSCAPE_TAG = PaymentStartScannerLandscapeActivity.class
            .getSimpleName();

    @Override
    public void startCamera() {
        try {
            settings.openDriver(surfaceView.getHolder());
            settings.startPreview();
        } catch (final Exception ex) {
            Logger.d(LANDSCAPE_TAG, "unexpected error initializating camera: "
                    + ex.getMessage());
        }

        // Only the driver calls are inside the try block, so this runs even when opening the
        // camera threw.
        HorizontalPreviewFrameLayout layout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
        layout.setAspectRatio(settings.getConfig().getAspectRatio());

    }

}
