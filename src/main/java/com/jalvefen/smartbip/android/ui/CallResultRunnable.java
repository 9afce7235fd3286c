/*
 * Runs on the UI thread once the payment-start call returns: it dismisses the progress dialog held
 * by the ProgressCallListener, plays the success beep, and then either reports an error or hands
 * the transaction to the activity.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.StartPaymentCall;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class CallResultRunnable implements Runnable {
	final AbstractCall call;
	final ProgressCallListener outer;

	CallResultRunnable(ProgressCallListener progressCallListener, AbstractCall call) {
		outer = progressCallListener;
		this.call = call;
	}

	@Override
	public void run() {
		outer.progressDialog.dismiss();
		BeepPlayer.playOk(outer.activity);
		// The cast requires the finished call to be a StartPaymentCall; any other call type throws
		// ClassCastException here.
		StartPaymentCall startPaymentCall = (StartPaymentCall) call;

		// Only a result code of 0 starts the payment with the call's transaction id and amount;
		// any other code, such as 3, shows the generic error dialog with no click handler.
		if (startPaymentCall.getResultCode().intValue() != 0) {
			DialogHelper.showHelpDialog((Activity) outer.activity,
					outer.activity.getString(StringResourceIds.error_generic), (DialogInterface.OnClickListener) null);
		} else {
			outer.activity.startPayment(startPaymentCall.getTransactionId(),
					startPaymentCall.getAmount());
		}
	}
}
