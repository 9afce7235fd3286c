/*
 * Closes the progress dialog, then shows a help dialog whose text is the string resource with id
 * messageResId. EndShoppingCallback passes the call's status code as that id.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowErrorRunnable implements Runnable {
	final EndShoppingCallback callback;
	final int messageResId;

	ShowErrorRunnable(EndShoppingCallback callback_, int messageResId_) {
		callback = callback_;
		messageResId = messageResId_;
	}

	@Override
	public void run() {
		callback.dialog.dismiss();

		DialogHelper.showHelpDialog((Activity) callback.activity, callback.activity.getString(messageResId),
				(DialogInterface.OnClickListener) null);

	}
}
