/*
 * Shows one scanned or basket item in detail and lets the user change its quantity, delete it or
 * cancel. It works in preview mode, right after a scan, or on an item already in the basket. The
 * number in the amount text view is the working value: the plus and minus buttons rewrite it, the
 * number picker opens at it, and removeOrFinish compares it with the target amount and sends the
 * difference as one change. Each basket change runs on a new thread behind a progress dialog, with
 * its listener kept in onSuccess, and confirmation dialogs pass the user's answer to separate
 * listener classes.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.BarcodeUtils;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ImageStorage;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.security.SecurityGate;

public class ShoppingItemDetailActivity extends Activity {

	protected ShoppedItem shoppedItem;
	protected boolean previewMode;
	protected int shoppedItemsNumber;
	protected int alreadyInBasket;
	protected int averageUnitPrice;
	protected boolean specialPrice;

	protected CartHandler shoppingCache = AppRegistry.getSession().getCartHandler();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	BasketListener onSuccess;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(R.layout.shopping_item_detail_activity);
			Bundle extras = getIntent().getExtras();
			// The launching intent must carry these extras; the item is read with no null check
			// and used on the very next lines.
			shoppedItem = (ShoppedItem) extras.getSerializable("EXTRA_ShoppedItem");
			shoppedItemsNumber = extras.getInt("EXTRA_ShoppedItemsNumber");
			// For example, an item counting 5 elements of which this scan added 2 gives 3 already
			// in the basket.
			alreadyInBasket = shoppedItem.getElementsNumber() - shoppedItemsNumber;
			// The zero check avoids division by zero; otherwise integer division truncates, so a
			// basket total of 1250 cents over 3 items gives 416.
			averageUnitPrice =(shoppedItemsNumber == 0 ? 0 : shoppingCache.getBasket().getTotalInCents() / shoppedItemsNumber);
			previewMode = extras.getBoolean("EXTRA_Preview_Boolean");
			// The non-short-circuit | always evaluates both sides, and the price is special if the
			// extra says so or the scan code matches a price pattern.
			specialPrice = extras.getBoolean("EXTRA_SpecialPrice_Boolean") | isPriceScancode(shoppedItem.getScanCode());
			refreshDetails();
		}
	}

	protected void onSetupComplete() {
		// override in subclasses
	}	
	
    /**
     * This is private and always false, so back keeps its default behaviour and subclasses cannot
     * change that through this method.
     */
    private boolean shouldBlockBack() {
        return false;
    }
    
    @Override
	public void onBackPressed() {
        if (!shouldBlockBack()) {
            super.onBackPressed();
        }
    }
	
	public void OnTwitterButtonClick(View v) {
		DialogHelper.showConfirmDialog(this, "Vuoi condividere questa offerta con i tuoi amici?", "Conferma", "Annulla", null); 
	}
	
	public void OnFacebookButtonClick(View v) {
		DialogHelper.showConfirmDialog(this, "Vuoi condividere questa offerta con i tuoi amici?", "Conferma", "Annulla", null); 
	}
	
	/**
	 * Closes the screen without applying any amount shown in the amount field.
	 */
	public void onAddItemButtonClick(View v) {
		finish();
	}

	protected void refreshDetails() {
		ViewUtils.setText(this, R.id.basket_detail_description_textview, shoppedItem.getDescription());
		
		// The "already in basket" line appears only in preview mode and only when earlier units
		// exist, e.g. "3" for the example above.
		if (previewMode && alreadyInBasket > 0) {
			ViewUtils.setVisible(this, R.id.basket_detail_siblings_textview, true);
			ViewUtils.setText(this, R.id.basket_detail_siblings_textview, String.format(getString(R.string.already_in_basket), alreadyInBasket));
		} else {
			ViewUtils.setVisible(this, R.id.basket_detail_siblings_textview, false);
		}

		showBarcode(shoppedItem);
		// In preview the target is the quantity just scanned; otherwise it is the item's whole
		// element count.
		int targetAmount = getTargetAmount();
		showPriceAndAmount(shoppedItem, targetAmount);

		((ActionBar) findViewById(R.id.actionbar)).setLeftTextButton(getString(R.string.cancel), new ShoppingItemDetailClickListener(this));
	}

	protected void showBarcode(ShoppedItem shoppedItem) {
		// The barcode image is loaded by scan code only when the layout contains the image view.
		if (ViewUtils.hasView(this, R.id.basket_detail_barcode_imageview)) {
			Bitmap barcodeImage = ImageStorage.loadBitmap(getApplicationContext(), shoppedItem.getScanCode());
			((ImageView) findViewById(R.id.basket_detail_barcode_imageview)).setImageBitmap(barcodeImage);
		}
		ViewUtils.setText(this, R.id.basket_detail_cancel_button, previewMode ? getString(R.string.cancel) : getString(R.string.delete));
		// The remove button shows when earlier units are at least the scanned quantity: 3 already
		// and 2 scanned shows it, while 0 already and 1 scanned hides it. INVISIBLE keeps the
		// button's layout space.
		ViewUtils.setVisibility(this, R.id.basket_detail_remove_item_button, alreadyInBasket >= shoppedItemsNumber ? View.VISIBLE : View.INVISIBLE);
	}

	protected void showPriceAndAmount(ShoppedItem shoppedItem, int amount) {
		// The displayed price is the unit gross price times the shown amount, e.g. 199 times 3
		// gives 597 passed to the formatter.
		ViewUtils.setText(this, R.id.basket_detail_price_textview, CurrencyFormatter.formatAmount(this, shoppedItem.getItemGrossPrice() * amount));
		ViewUtils.setText(this, R.id.basket_detail_amount_textview, Integer.toString(amount));
	}

	protected int getTargetAmount() {
		return previewMode ? shoppedItemsNumber : shoppedItem.getElementsNumber();
	}

	/**
	 * The increment is signed: positive adds units and negative removes them; goback is passed on
	 * so the listener can decide whether to close afterwards.
	 */
	protected void applyAmountChange(int increment, boolean goback) {
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
		onSuccess = new ShoppingItemDetailProgressListener(this, progressDialog, goback, increment);
		Thread requestThread = new Thread(new ShoppingItemDetailApplyRunnable(this, increment, onSuccess));
		requestThread.start();
	}
	
	protected void removeOrFinish(boolean goback) {
		int currentAmount = getCurrentAmount();
		int targetAmount = getTargetAmount();
		// The gap is the shown amount minus the target: with a target of 2, raising the field to 5
		// applies +3, and lowering it to 0 applies -2.
		int gap = currentAmount - targetAmount;
		
		// With no change, no request is sent, and the screen closes only if goback is set.
		if (gap == 0) {
			if (goback) {
				finish();
			}
		} else {
			applyAmountChange(gap, goback);
		}
		
	}

	/**
	 * Returns true at the first pattern in the price_scancodes resource that matches the code; an
	 * empty array gives false.
	 */
	protected boolean isPriceScancode(String baseBarcode) {
		boolean s = false;
		String[] patterns = getResources().getStringArray(R.array.price_scancodes);
		for (String pattern : patterns) {
			if (BarcodeUtils.matchesPattern(baseBarcode, pattern)) {
				s = true;
				break;
			}
		}
		return s;
	}		
	
	/**
	 * The displayed amount is read back as the source of truth; a missing view or non-numeric text
	 * yields 0.
	 */
	protected int getCurrentAmount() {
		int value = 0;
		if (findViewById(R.id.basket_detail_amount_textview)!=null) {
			try {
				value = Integer.parseInt(((TextView) findViewById(R.id.basket_detail_amount_textview)).getText().toString());
			} catch (NumberFormatException e) {
				// do not set the value
			}
		}
		return value;
	}

	protected void confirmDeleteProduct() {
		DialogHelper.showConfirmDialog(this, getString(R.string.delete_product_question), getString(R.string.yes_cancel), getString(R.string.no_keep),
				new ShoppingItemDetailDecrementListener(this));
	}

	public void onCancelButtonClick(View v) {
		// This local listener is not stored in the onSuccess field; the mode only changes the
		// dialog's wording.
		ShoppingItemDetailIncrementListener onSuccess = new ShoppingItemDetailIncrementListener(this);
		if (previewMode) {
			String title = getString(R.string.confirm_cancel_store);
			DialogHelper.showConfirmDialog(this, title, getString(R.string.yes_cancel), getString(R.string.no_continue), onSuccess);
		} else {
			String title = getString(R.string.confirm_delete_item);
			DialogHelper.showConfirmDialog(this, title, getString(R.string.yes_delete), getString(R.string.no_keep), onSuccess);
		}
	}

	protected void showEditAmountDialog() {
		ShoppingItemDetailCountListener loadRunnable = new ShoppingItemDetailCountListener(this);

		// The picker allows 0 to 99, so it can reach 0 even though the minus button stops at 1.
		DialogHelper.showNumberPickerDialog(this, 0, 99, getCurrentAmount(), getString(R.string.edit_amount), getString(R.string.ok),
				getString(R.string.cancel), loadRunnable);
	}

	protected void removeItemFromBasket() {
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
		onSuccess = new ShoppingItemDetailCompletionListener(this, progressDialog);
		Thread requestThread = new Thread(new ShoppingItemDetailLoadRunnable(this, onSuccess));
		requestThread.start();
	}

	public void onConfirmButtonClick(View v) {
		removeOrFinish(true);
	}

	public void onEditAmountButtonClick(View v) {
		showEditAmountDialog();
	}

	public void onMinusButtonClick(View v) {
		int currentValue = getCurrentAmount();
		// Minus stops at 1: from 1, or from 0 set by the picker, it plays the error beep and
		// redisplays the same value.
		if (currentValue > 1) {
			currentValue--;
			BeepPlayer.playAmount(this);
		} else {
			BeepPlayer.playKo(this);
		}
		showPriceAndAmount(shoppedItem, currentValue);
	}

	public void onPlusButtonClick(View v) {
		int currentValue = getCurrentAmount();
		// Plus stops at 99, the same ceiling as the picker.
		if (currentValue < 99) {
			currentValue++;
			BeepPlayer.playAmount(this);
		} else {
			BeepPlayer.playKo(this);
		}
		showPriceAndAmount(shoppedItem, currentValue);
	}
	
	public void onRemoveItemButtonClick(View v) {		
		// Items with a price scan code are removed as a whole; others are taken out by applying
		// the negative target, e.g. a target of 3 becomes applyAmountChange(-3, true).
		if (isPriceScancode(shoppedItem.getScanCode())) {
			removeItemFromBasket();
		} else {
			applyAmountChange(-getTargetAmount() , true);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Routes the hardware volume keys to the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	protected void onCancelStore() {
		// Preview mode asks for confirmation before cancelling; otherwise the screen simply
		// closes.
		if (previewMode) {
			DialogHelper.showConfirmDialog(this, getString(R.string.confirm_cancel_store), getString(R.string.ok), getString(R.string.cancel), new ShoppingItemDetailConfirmListener(this));
		} else {
			finish();
		}
	}
}
