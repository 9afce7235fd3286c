/*
 * Runnable that shows a message in a help dialog over the listener's activity; the caller decides
 * which thread posts it.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class EndShoppingMessageRunnable implements Runnable {
	final String message;
	final EndShoppingListener outer;

	/**
	 * Keeps the listener only to reach its activity field when run.
	 */
	EndShoppingMessageRunnable(EndShoppingListener endShoppingListener, String message) {
		outer = endShoppingListener;
		this.message = message;
	}

	@Override
	public void run() {
		// Shows the connection error text unchanged, with a null listener, so no click callback is
		// attached.
		DialogHelper.showHelpDialog((Activity) outer.activity,
				message, (DialogInterface.OnClickListener) null);
	}
}
