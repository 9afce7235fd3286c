package com.jalvefen.smartbip.android.barcode.select.dialog;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;

/**
 * Called when the user taps a code in a selection dialog.
 */
public interface CodeChoiceListener {

	/**
	 * This method is triggered when a code is chosen.
	 * @param a The code item.
	 */
	void onCodeChosen(BarcodeItem a);

}
