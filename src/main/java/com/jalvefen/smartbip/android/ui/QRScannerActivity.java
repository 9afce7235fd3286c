/*
 * Camera screen that reads QR codes and returns a result to the activity that started it.
 * onQrCodeScanned sorts each scan: a product-page link starts a product lookup on a background
 * thread, a SHOP01 code with a description becomes a SmartlistItem, and anything else shows an
 * error and restarts the scanner. returnProduct and returnSmartlistItem put the result in an
 * extra, set RESULT_OK and finish. On an emulator, startCamera shows a fixed list of sample codes
 * in place of the camera.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

public class QRScannerActivity extends CameraActivity {

	private static final String logTag = QRScannerActivity.class.getSimpleName();

	ProgressDialog progressDialog;

	// ///////////////////////////////
	// Data members
	// ///////////////////////////////

	ProductListView smartlistRepository = AppRegistry.getSession().getProductListView();

	// ///////////////////////////////
	// Implementation
	// ///////////////////////////////

	void returnProduct(Product product) {
		Intent data = new Intent();
		// The caller reads the product from this extra key; returnSmartlistItem uses a separate
		// key.
		data.putExtra("EXTRA_SCANNERRESULT_PRODUCT", product);
		setResult(RESULT_OK, data);
		finish();
	}

	private void returnSmartlistItem(SmartlistItem item) {
		Intent data = new Intent();
		data.putExtra("EXTRA_SCANNERRESULT_SMARTLISTITEM", item);
		setResult(RESULT_OK, data);
		finish();
	}

	private void lookupProduct(String barcode) {
		// Shown before the lookup thread starts. The thread gets the id taken from the QR link.
		progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		new Thread(new QRScannerLookupRunnable(this, barcode)).start();
	}

	/**
	 * Created once per activity and tied to this instance.
	 */
	final LoggingCallListener resultListener = new QRScannerCallback(this);

	// ///////////////////////////////
	// Life cycle
	// ///////////////////////////////

	@Override
	public void createScanner() {
		// create scanner
		this.scanner = this.analytics.newQrScanner();
		this.scanner.setListener(new QRScannerBarcodeListener(this));
	}

	protected void onQrCodeScanned(String scan) {
		// Drops the link prefix and keeps the trailing id for the lookup. replace removes every
		// occurrence of the prefix, not only the leading one.
		if (scan.startsWith("http://www.products-qr.example/ew/ewqr/prodotto.php?id=")) {
			Logger.info(logTag, "Found product QRcode: " + scan);
			lookupProduct(scan.replace("http://www.products-qr.example/ew/ewqr/prodotto.php?id=", ""));
		} else {
			if (scan.startsWith("SHOP01")) {
				Logger.info(logTag, "Found smartlist QRcode: " + scan);
				// Smartlist codes need a logged-in user. Without one, a help dialog is shown, its
				// listener handles dismissal, and the scanner is not restarted.
				if (SmartBipApplication.loadUser() == null) {
					DialogHelper.showHelpDialog(this, "Per inserire un prodotto nella tua lista della spesa devi essere un utente registrato.",
							new QRScannerFinishListener(this));
					return;
				}
				SmartlistItem item = new SmartlistItem();
				// The pipe is escaped because split takes a regex. For example, a scan of
				// SHOP01|Pasta gives ["SHOP01", "Pasta"], and "Pasta" becomes the description. A
				// SHOP01 code with no pipe gives one element and drops through to the invalid-code
				// path.
				String[] items = scan.split("\\|");
				if (items.length > 1) {
					item.setDescription(items[1]);
					returnSmartlistItem(item);
					return;
				}
			}
			Toast.makeText(this, "QR-code non valido", Toast.LENGTH_SHORT).show();
			Logger.error(logTag, "Found invalid QRcode result: " + scan);
			// Restarts scanning so the user can try again without leaving the screen.
			scanner.start();
		}
	}

	@Override
	protected void startCamera() {
		if (SmartBipApplication.isEmulator()) {
			// emulate barcode scanning
			String[] items = { "TORTIGLIONI", "SUGO OLIVE", "RISO GALLO", "ACQUA FRIZ.GUIZZA (EAN8)", "ACQUA FRIZ.GUIZZA (X6 CODE128)", };
			// Sample codes handed to the choice listener; the list dialog shows only the labels in
			// items.
			String[] barcodes = { "8076802085837", "8005360202264", "8001420002058", "80007852", "000008000785206" };
			DialogHelper.showListDialog(this, "Select barcode", items, new QRScannerChoiceListener(this, barcodes));
		} else {
			// test with real camera (on phone)
			try {
				settings.openDriver(surfaceView.getHolder());
				settings.setDisplayOrientation();
				settings.startPreview();
				((HorizontalPreviewFrameLayout) findViewById(ViewIds.camera_preview)).setAspectRatio((double) settings.getConfig().getWidth()
						/ settings.getConfig().getHeight());
			} catch (Exception e) {
				Logger.error(logTag, "unexpected error initializating camera: " + e.getMessage());
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and screen-view event only happen when checkSecurity returns false.
		if (SecurityGate.checkSecurity(this)) {
		} else {
			setContentView(Layout.smartlist_detail_scanner_activity);
			// analytics
			AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_qr_scan));
		}
	}
}
