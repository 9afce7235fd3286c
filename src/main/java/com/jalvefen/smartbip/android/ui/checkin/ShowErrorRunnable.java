/*
 * Shows a failed check-in on the UI thread. It dismisses the progress dialog, resolves the error
 * code as a string resource id, and shows a help dialog whose button finishes the screen.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowErrorRunnable implements Runnable {

	final CheckinNetworkListener parent;
	final int errorCode;

	ShowErrorRunnable(final CheckinNetworkListener parent, final int errorCode) {
		this.parent = parent;
		this.errorCode = errorCode;
	}


	@Override
	public void run() {
		parent.dialog.dismiss();

		final String message = parent.activity.getString(errorCode);
		final DialogInterface.OnClickListener listener = new FinishErrorListener(this);

		DialogHelper.showHelpDialog(parent.activity, message, listener);
	}

}
