/*
 * Camera screen for scanning a lane code. A scan reaches onBarcodeScanned through a
 * BarcodeResultListener. A code matching one of the end_shopping_scancodes patterns goes to
 * startChangeLane, which shows a wait dialog and runs a LaneChangeTask on a new thread with a
 * ProgressLaneListener holding that dialog. Any other code gives an error beep and a help dialog.
 * On an emulator, the CodeSelector's default codes replace the camera.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalvefen.smartbip.android.ArrayIds;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.BarcodeUtils;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.log.Logger;
import it.app3.android.libs.security.SecurityGate;

public class ChangeShoppingLaneActivity extends CameraActivity {
    /**
     * Both are fetched from the session when the activity object is constructed, before onCreate
     * runs.
     */
    protected final CartHandler laneService = AppRegistry.getSession().getCartHandler();
    protected final CodeSelector shoppingListManager = AppRegistry.getSession().getCodeSelector();
    // The service holds its listener only weakly, so the screen keeps the pending one.
    ProgressLaneListener progressLaneListener;

    void startChangeLane(String code, String retailerId) {

        ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
        // Each call replaces the previous listener, so only the latest pending change stays
        // referenced here.
        progressLaneListener = new ProgressLaneListener(this, progressDialog);

        new Thread(new LaneChangeTask(
                this,
                code,
                retailerId,
                progressLaneListener)).start();
    }

    @Override
    public void createScanner() {
        scanner = analytics.getScanner();
        scanner.setListener(new BarcodeResultListener(this));
    }


    protected void onBarcodeScanned(Barcode result, Bitmap image) {
        // Only codes matching one of the end_shopping_scancodes patterns are accepted. The lane
        // code is sent with the name of its format, as the shopping scanner sends a scanned code.
        if (BarcodeUtils.matchesAnyPattern(result.getCode(), getResources().getStringArray(ArrayIds.end_shopping_scancodes)))
            startChangeLane(result.getCode(), BarcodeUtils.getFormatName(result.getFormat()));
        else {
            // A rejected code starts no lane change; the user gets the beep and then the help
            // dialog.
            BeepPlayer.playKo(this);
            String message = getString(StringResourceIds.change_shop_lane_barcode_error);
            DialogHelper.showHelpDialog(this, message, new CancelScanListener(this));
        }

    }


    @Override
    public void startCamera() {
        if (SmartBipApplication.isEmulator()) {
            // No camera on the emulator: offer the default codes instead
            shoppingListManager.showDefaultCodes(this,new ShoppingLaneCallback(this));
        } else {
            try {
                settings.openDriver(surfaceView.getHolder());
                settings.setDisplayOrientation();
                settings.startPreview();
                HorizontalPreviewFrameLayout previewLayout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
                // The cast keeps the division floating point: for a 1280x720 config, 720 / 1280
                // gives 0.5625 rather than 0.
                previewLayout.setAspectRatio((double) settings.getConfig().getHeight() / settings.getConfig().getWidth());
            } catch (Exception e) {
                // Camera failures are only logged, under a literal tag.
                Logger.d("ChangeShoppingLaneActivity", "unexpected error initializating camera: " + e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result stops onCreate before the layout is set.
        if (SecurityGate.checkSecurity(this))
            return;
        setContentView(Layout.change_shop_lane_activity);

    }

}
