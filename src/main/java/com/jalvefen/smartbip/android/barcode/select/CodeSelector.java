package com.jalvefen.smartbip.android.barcode.select;

import android.app.Activity;

import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

/**
 * Each method shows a list of codes to pick from. The picked item is passed to the given listener.
 */
public interface CodeSelector {

	/**
	 * Shows the EAN codes available.
	 */
	void showEanCodes(Activity a, CodeChoiceListener listener);

	/**
	 * Shows the QR codes available.
	 */
	void showQrCodes(Activity a, CodeChoiceListener listener);

	/**
	 * Shows the product codes available.
	 */
	void showProductCodes(Activity a, CodeChoiceListener listener);

	/**
	 * Shows the default codes available.
	 */
	void showDefaultCodes(Activity a, CodeChoiceListener listener);

}
