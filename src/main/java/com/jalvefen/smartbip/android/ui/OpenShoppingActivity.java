/*
 * Camera screen that starts a shopping session from a scanned barcode. createScanner attaches
 * OpenShoppingScanListener to a new scanner, and startCamera either opens the camera preview or,
 * on an emulator, opens a code picker instead. onBarcodeScanned shows a progress dialog and runs
 * OpenShoppingBarcodeTask on a background thread with the primary client. openShoppingList
 * refreshes the smartlist, opens the shopping container and closes this screen. onCreate inflates
 * the layout and then calls the onLayoutReady hook.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

public class OpenShoppingActivity extends CameraActivity {

	private static final String logTag = OpenShoppingActivity.class.getSimpleName();

	/**
	 * Read from the session at construction time; the names do not match the types they hold.
	 */
	protected final CartHandler scanRepository = AppRegistry.getSession().getCartHandler();
	protected final SmartlistManager barcodeRepository = AppRegistry.getSession().getSmartlistManager();
	protected final CodeSelector productLookup = AppRegistry.getSession().getCodeSelector();
	ProgressDialog progressDialog;

	/**
	 * Callback objects made once per activity; each keeps a reference to this activity.
	 */
	final BasketListener scanListener = new OpenShoppingListener(this);
	final ConnectionCallback barcodeCallback = new OpenShoppingCallback(this);

	// ///////////////////////////////
	// Callbacks
	// ///////////////////////////////

	final DialogInterface.OnClickListener cancelListener = new OpenShoppingFinishListener(this);

	// ///////////////////////////////
	// Implementation
	// ///////////////////////////////

	final void onBarcodeScanned(Barcode scan, Bitmap preview) {
		// The dialog is shown on the calling thread before the network task starts; it is held in
		// progressDialog and not dismissed in this class.
		progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		SecureConnector connector = SmartBipApplication.getPrimaryClient();
		new Thread(new OpenShoppingBarcodeTask(this, connector, scan)).start();
	}

	final void loadHistory() {
		// Runs OpenShoppingLoadTask on a new thread, off the UI thread.
		new Thread(new OpenShoppingLoadTask(this)).start();
	}

	final void openShoppingList() {
		AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_shopping), getString(StringResourceIds.ga_action_shopping_start));
		// Refreshes the smartlist before the shopping container starts.
		barcodeRepository.refresh(this);
		Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingContainer));
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back from the shopping list skips
		// the scanner.
		finish();
	}

	// ///////////////////////////////
	// Life cycle
	// ///////////////////////////////

	@Override
	public void createScanner() {
		// create scanner
		this.scanner = this.analytics.newScanner();
		// createScanner must run before scanning, because the listener is what routes scan results
		// back to this activity.
		this.scanner.setListener(new OpenShoppingScanListener(this));
	}

	@Override
	public void startCamera() {
		// On an emulator no camera is opened; openProductPicker lets a code be picked by hand.
		if (SmartBipApplication.isEmulator()) {
			// emulate barcode scanning
			openProductPicker();
		} else {
			// test with real camera (on phone)
			try {
				settings.openDriver(surfaceView.getHolder());
				settings.setDisplayOrientation();
				settings.startPreview();
				((HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview)).setAspectRatio((double) settings.getConfig().getWidth()
						/ settings.getConfig().getHeight());
			} catch (Exception e1) {
				// Any failure while opening the driver, starting the preview or sizing the frame
				// is only logged. The screen stays up without a preview, and the aspect ratio is
				// not set.
				Logger.error(logTag, "unexpected error initializating camera: " + e1.getMessage());
			}
		}
	}

	/**
	 * Empty hook called once the content view is set; subclasses can override it.
	 */
	protected void onLayoutReady() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set only when checkSecurity returns false.
		if (SecurityGate.checkSecurity(this)) {
		} else {
			setContentView(Layout.open_shopping_activity);

			onLayoutReady();
		}
	}

	protected void openProductPicker() {
		productLookup.showQrCodes(this, new OpenShoppingResultListener(this));
	}
}
