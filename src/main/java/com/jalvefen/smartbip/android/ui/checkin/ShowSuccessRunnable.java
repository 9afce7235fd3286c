/*
 * Reports a successful check-in on the UI thread. It dismisses the progress dialog and shows the
 * check-in success text in a help dialog, whose button finishes the screen through
 * FinishActivityListener.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowSuccessRunnable implements Runnable {

	final CheckinNetworkListener parent;

	ShowSuccessRunnable(final CheckinNetworkListener parent) {
		this.parent = parent;
	}


	@Override
	public void run() {
		parent.dialog.dismiss();

		final String message = parent.activity.getString(StringResourceIds.checkin_success);
		final DialogInterface.OnClickListener listener = new FinishActivityListener(this);

		DialogHelper.showHelpDialog(parent.activity, message, listener);
	}

}
