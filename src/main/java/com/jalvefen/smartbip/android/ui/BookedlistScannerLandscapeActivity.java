/*
 * Landscape booked-list scanner that keeps the portrait screen's scanning and lookup and changes
 * only startCamera. On an emulator it uses a BarcodeChoiceListener for the dialog, and otherwise
 * it sizes the preview from the config's own aspect ratio.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.log.Logger;

/**
 * Landscape counterpart of BookedlistScannerActivity.
 */
public class BookedlistScannerLandscapeActivity extends BookedlistScannerActivity {
    private final static String simpleClassName = BookedlistScannerLandscapeActivity.class.getSimpleName();

    @Override
    protected void startCamera() {
        if (SmartBipApplication.isEmulator()) {
            // No camera on the emulator: let the user pick a sample barcode
            String[] labels = new String[]{"TORTIGLIONI", "SUGO OLIVE", "RISO GALLO", "ACQUA FRIZ." +
                    "GUIZZA (EAN8)", "ACQUA FRIZ.GUIZZA (X6 CODE128)"};
            String[] codes = new String[]{"8076802085837", "8005360202264", "8001420002058",
                    "80007852", "000008000785206"};
            DialogHelper.showListDialog(this, "Select barcode", labels,
                    new BarcodeChoiceListener(this, codes));
        } else {
            try {
                settings.openDriver(surfaceView.getHolder());
                // No setDisplayOrientation call, so the preview stays landscape and its own aspect ratio is
                // used as is.
                settings.startPreview();
            } catch (Exception e) {
                Logger.d(simpleClassName, "unexpected error initializating camera: " + e.getMessage());
            }
            // This sizing runs after the try block, so it also runs when opening the camera
            // failed, and an exception thrown here is not caught by that block.
            HorizontalPreviewFrameLayout previewLayout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
            previewLayout.setAspectRatio(settings.getConfig().getAspectRatio());

        }
    }
}
