package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowMessageRunnable2 implements Runnable {
	final String message;
	final EndShoppingListener outer;

	ShowMessageRunnable2(EndShoppingListener endShoppingListener, String message) {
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
