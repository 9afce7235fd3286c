/*
 * Runs the in-store barcode scanner. Each decoded barcode goes to processBarcode, which starts a
 * ScannerRequestTask on a new thread behind a progress dialog, either to add a product or, in
 * remove-product mode, to take units out. The footer shows the basket's item count and net price
 * and is refreshed in onCreate and onResume. On an emulator the camera is replaced by a
 * product-code picker. endShopping clears stored item images and moves to the end-shopping screen,
 * and several empty protected hooks are left for subclasses.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.BarcodeScanner;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.Footer;
import com.jalvefen.smartbip.android.ui.widgets.HorizontalPreviewFrameLayout;
import com.jalvefen.smartbip.android.util.BarcodeUtils;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ImageStorage;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.security.SecurityGate;
import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShoppingScannerActivity extends CameraActivity {

	protected static final String TAG = ShoppingScannerActivity.class.getSimpleName();
	protected boolean removeProductMode;
	protected final CartHandler shoppingCache = AppRegistry.getSession().getCartHandler();
	protected final CodeSelector scanSettings = AppRegistry.getSession().getCodeSelector();
	protected final SmartlistManager basketManager = AppRegistry.getSession().getSmartlistManager();
	protected Handler delayHandler = new Handler();
	protected boolean scanPaused;
	/**
	 * Kept newest first through prependShoppedItem.
	 */
	protected List<ShoppedItem> shoppedItems = new ArrayList<ShoppedItem>();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	ShoppingScannerProgressListener onSuccess;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(R.layout.shop_scanner_activity);

			Bundle extras = getIntent().getExtras();
			// A missing extras bundle or missing key leaves remove mode false, the field's
			// default.
			if (extras != null && extras.containsKey("Extra_RemoveProduct")) {
				removeProductMode = extras.getBoolean("Extra_RemoveProduct");
				if (removeProductMode) {
					showRemoveHelp();
				}
			}
			setupCloseButton();
			updateFooterTotals();
			// Both hooks are empty here and run in this fixed order after the footer totals, so
			// only subclasses get behaviour from them.
			onCameraReady();
			onCameraStopped();
			setupFooter();
		}
	}

	@Override
	public void createScanner() {
		// The scanner comes from the inherited analytics object; the listener attached here
		// receives each decoded barcode.
		this.scanner = analytics.getScanner();
		this.scanner.setListener(new ShoppingScannerBarcodeListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateFooterTotals();
	}

	/**
	 * Schedules a ScannerStartTask for the given scanner to run after 800 ms
	 */
	public void scheduleResult(BarcodeScanner scanner) {
		// The new Handler posts to the looper of the calling thread, and the task runs about 800
		// ms later.
		Handler handler = new Handler();
		handler.postDelayed(new ScannerStartTask(this, scanner), 800);
	}	
	
	/**
	 * Update the widgets showing total price and amount items in basket
	 */
	public void updateFooterTotals() {
		// Reads the basket model held by the cart handler and shows its item count and its net
		// price formatted in euro.
		Basket basket = this.shoppingCache.getBasket().getBasket();
		ViewUtils.setText(this, R.id.footer_amount_textview, CurrencyFormatter.formatItemsAmount(this, basket.getShoppedItemsNumber()));
		ViewUtils.setText(this, R.id.footer_price_textview, CurrencyFormatter.formatEuro(this, basket.getNetPrice()));
	}	
	
	public void setupFooter() {
		Footer footer = ((Footer) findViewById(R.id.scanner_footer));
		
		// The layout may lack the footer, in which case no scanner listener is set.
		if (footer!=null) {
			footer.setScannerListener(true, new ShoppingScannerBackListener(this));
		}
	}
	
	/**
	 * Called after an item has been prepended to the list; can be reimplemented by subclasses
	 */
	protected void onItemsChanged() {
		// do nothing
	}
	
	protected void addItemToBasket(ShoppedItem shoppedItem) {
		// The item is recorded by the manager, then added to the list whose id is stored in the
		// app preferences.
		basketManager.addShoppedItem(this, shoppedItem);
		basketManager.addShoppedItemToList(this, shoppedItem, SmartBipApplication.getPreferences().getSmartlistId());
	}	
	
	/**
	 * Processes the barcode scan with the current scanner
	 * 
	 * @param barcode
	 * @param barcodeBitmap
	 */
	protected void onBarcodeScanned(Barcode barcode, Bitmap barcodeBitmap) {
		// The barcode format's name serves as the base for the pattern-based trimming and suffix
		// parsing that follow.
		String baseBarcode = BarcodeUtils.getFormatName(barcode.getFormat());
		String scannedCode = barcode.getCode();
		processBarcode(scannedCode, baseBarcode, barcodeBitmap, scanner);
	}
	
	protected int defaultAmount() {
		return 1;
	}
	
	protected void processBarcode(String scannedCode, String baseBarcode, Bitmap barcodeBitmap, BarcodeScanner scanner) {
		// Outside remove mode the amount stays 1 and cartCode stays null; in remove mode the code
		// is trimmed and the amount is multiplied by the parsed suffix, so a suffix of 3 gives 3.
		int amount = defaultAmount();
		String cartCode = null;
		if (removeProductMode) {
			cartCode = BarcodeUtils.trimCode(scannedCode, baseBarcode);
			int suffix = BarcodeUtils.parseCodeSuffix(scannedCode, baseBarcode);
			amount *= suffix;
		}
		
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
		// The listener keeps the code, bitmap and scanner it needs to handle the task's result.
		onSuccess = new ShoppingScannerProgressListener(this, progressDialog, scannedCode, barcodeBitmap, scanner);

		Thread requestThread = new Thread(new ScannerRequestTask(this, scannedCode, baseBarcode, amount, onSuccess, cartCode));
		requestThread.start();
	}	
	
	@Override
	public void startCamera() {
        // An emulator has no camera, so a product-code chooser feeds results through its own
        // listener instead.
        if (SmartBipApplication.isEmulator()) {
            scanSettings.showProductCodes(this, new ShoppingScannerResultListener(this));
		} else {
	        try {
	        	settings.openDriver(surfaceView.getHolder());
	        	settings.setDisplayOrientation();
	        	settings.startPreview();
	        	((HorizontalPreviewFrameLayout) findViewById(R.id.camera_preview)).setAspectRatio((double) settings.getConfig().getWidth()/ settings.getConfig().getHeight());
	
	        } catch (Exception ex) {
	            // Any camera failure is only logged at debug level, which leaves the screen
	            // without a preview.
	            Logger.d(TAG, "unexpected error initializating camera: " + ex.getMessage());
	        }			
		}
	}
	
	protected void prependShoppedItem(ShoppedItem shoppedItem) {
		// Inserting at index 0 keeps the newest item first; subclasses are then notified through
		// onItemsChanged.
		shoppedItems.add(0, shoppedItem);
		onItemsChanged();
	}

	final void closeScanner() {
		this.finish();
	}
	
	public void showRemoveHelp() {
		String helpMessage;
		
		helpMessage = getString(R.string.shop_scanner_remove_shopping_item_help);
		ViewUtils.setText(this, R.id.shop_scanner_shopping_item_help_textview, helpMessage);
	}	
	
	/**
	 * Initialize and configure the close button of the action bar
	 */
	public void setupCloseButton() {
		ActionBar topBar = (ActionBar) findViewById(R.id.actionbar);
		// The layout may lack an action bar, in which case no close button is set.
		if (topBar!=null) {
			topBar.setLeftTextButton(getString(R.string.close), new ShoppingScannerCloseListener(this));
		}
	}

	final void endShopping() {
		// delete stored item images
		this.clearItemImages();
		
		// go to the end-shopping page
		Intent shopping =  new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.EndShopping));
		// The next screen is started before finishing, so the scanner does not stay in the back
		// stack.
		startActivity(shopping);
		this.finish();				
	}	
	
	protected void onCameraReady() {
		// override in subclasses
	}	
	
	protected void onCameraStopped() {
		// override in subclasses
	}
	
	protected void clearItemImages() {
		// Deletes the bitmap stored under each shopped item's scan code; a null item list is
		// skipped.
		if (shoppingCache.getShoppedItems()!=null) {
			for (ShoppedItem shoppedItem: shoppingCache.getShoppedItems()){
				ImageStorage.deleteBitmap(getApplicationContext(), shoppedItem.getScanCode());
			}
		}
	}	
}
