/*
 * Landscape lane scanner that takes scanning and the lane change from ChangeShoppingLaneActivity
 * and changes only startCamera. On an emulator it uses its own CodeSelector field with a
 * LandscapeLaneCallback, and otherwise it sizes the preview by the config's own aspect ratio.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;

import it.app3.android.log.Logger;

public class ChangeShoppingLaneLandscapeActivity extends ChangeShoppingLaneActivity {
    private final static String simpleClassName = ChangeShoppingLaneLandscapeActivity.class.getSimpleName();
    /**
     * A second CodeSelector from the session, fetched at construction like the inherited
     * shoppingListManager; startCamera here uses this one.
     */
    protected final CodeSelector shoppingListManager2 = AppRegistry.getSession().getCodeSelector();

    @Override
    public void startCamera() {
        if (SmartBipApplication.isEmulator()) {
            // No camera on the emulator: offer the default codes instead
            shoppingListManager2.showDefaultCodes(this,new LandscapeLaneCallback(this));
        } else {
            try {
                settings.openDriver(surfaceView.getHolder());
                // No setDisplayOrientation call, so the preview's own aspect ratio is used without swapping
                // height and width.
                settings.startPreview();
                HorizontalPreviewFrameLayout previewLayout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
                previewLayout.setAspectRatio(settings.getConfig().getAspectRatio());
            } catch (Exception e) {
                // As in the portrait screen, the sizing sits inside the try, so a failure there is
                // also only logged.
                Logger.d(simpleClassName, "unexpected error initializating camera: " + e.getMessage());
            }
        }
    }

}
