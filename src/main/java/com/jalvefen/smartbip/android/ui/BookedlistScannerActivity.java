/*
 * Camera screen that scans barcodes for a booked list. createScanner attaches a
 * BookedlistScanListener to the scanner taken from analytics. For each code, searchBarcode shows a
 * wait dialog and runs a BarcodeLookupTask on a new thread. On an emulator, startCamera shows a
 * dialog of sample barcodes instead of opening the camera, and onCreate reads the retailer id from
 * the launching intent.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.security.SecurityGate;

public class BookedlistScannerActivity extends CameraActivity {
    private final static String simpleClassName = BookedlistScannerActivity.class.getSimpleName();

    /**
     * Fetched from the session when the activity object is constructed, before onCreate runs.
     */
    BookedlistModule shoppingService = AppRegistry.getSession().getBookedlistModule();



    /**
     * One callback instance built at construction and kept for the life of the screen.
     */
    final LoggingCallListener listener = new BookedListCallback(this);

    /**
     * Stays null when the intent has no EXTRA_RETAILERID.
     */
    String retailerId;

    @Override
    public void createScanner() {
        scanner = analytics.getScanner();
        scanner.setListener(new BookedlistScanListener(this));
    }


    protected void searchBarcode(String barcode) {
        // The dialog is shown before the lookup thread starts and is kept in progressDialog rather
        // than in a local.
        progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
        new Thread(new BarcodeLookupTask(this, barcode)).start();
    }

    @Override
    protected void startCamera() {
        if (SmartBipApplication.isEmulator()) {
            // No camera on the emulator: let the user pick a sample barcode
            String[] labels = new String[]{"TORTIGLIONI", "SUGO OLIVE", "RISO GALLO", "ACQUA FRIZ." +
                    "GUIZZA (EAN8)", "ACQUA FRIZ.GUIZZA (X6 CODE128)"};
            // Five entries, like labels, kept in the same order so that the two arrays line up by
            // index.
            String[] codes = new String[]{"8076802085837", "8005360202264", "8001420002058",
                    "80007852", "000008000785206"};
            DialogHelper.showListDialog(this, "Select barcode", labels,
                    new BookedlistItemClickListener(this,codes));
        } else {
            try {
                settings.openDriver(surfaceView.getHolder());
                settings.setDisplayOrientation();
                settings.startPreview();
                HorizontalPreviewFrameLayout previewLayout = (HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview);
                // The cast makes the division floating point: for a 1280x720 config, 720 / 1280
                // gives 0.5625, where integer division would give 0.
                previewLayout.setAspectRatio((double) settings.getConfig().getHeight() / settings.getConfig().getWidth());
            } catch (Exception e) {
                Logger.d(simpleClassName, "unexpected error initializating camera: " + e.getMessage());
            }
        }
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check returns true, onCreate stops before the layout is set and before the
        // extras are read.
        if (SecurityGate.checkSecurity(this))
            return;
        setContentView(Layout.bookedlist_detail_scanner_activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_RETAILERID"))
                retailerId = bundle.getString("EXTRA_RETAILERID");
        }

    }


    ProgressDialog progressDialog;

}
