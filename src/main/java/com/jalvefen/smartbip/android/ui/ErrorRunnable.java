/*
 * Runs on the UI thread when a payment call fails: it dismisses the listener's progress dialog,
 * plays the failure beep, sends a payment-error analytics event and shows a help dialog with the
 * failure text.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ErrorRunnable implements Runnable {
	/**
	 * Resource id supplied by the failed call, turned into text only when the dialog is built.
	 */
	final int stringResourceId;
	final ProgressCallListener outer;

	ErrorRunnable(ProgressCallListener progressCallListener, int stringResourceId) {
		outer = progressCallListener;
		this.stringResourceId = stringResourceId;
	}

	@Override
	public void run() {
		outer.progressDialog.dismiss();
		BeepPlayer.playKo(outer.activity);
		AnalyticsHelper.sendEvent(outer.activity, 
				outer.activity.getString(StringResourceIds.ga_category_payment),
				outer.activity.getString(StringResourceIds.ga_action_payment_error));
		DialogHelper.showHelpDialog((Activity) outer.activity,
				outer.activity.getString(stringResourceId), (DialogInterface.OnClickListener) null);
	}
}
