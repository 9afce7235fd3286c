/*
 * Shows a connection error message in a help dialog on the UI thread. No click listener is passed,
 * so unlike the check-in result dialogs this one does not finish the screen.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowMessageRunnable implements Runnable {

	final CameraCallback parent;
	final String message;

	ShowMessageRunnable(final CameraCallback parent, final String message) {
		this.parent = parent;
		this.message = message;
	}


	@Override
	public void run() {
		// The null is cast so the showHelpDialog overload taking a click listener is chosen.
		DialogHelper.showHelpDialog((Activity) parent.activity, message, (DialogInterface.OnClickListener) null);
	}

}
