/*
 * Handles a successful start-payment call on the UI thread. It closes the progress dialog and
 * plays the OK beep, then checks the call's result code. A nonzero code shows the generic error
 * help dialog; zero opens the PIN screen with the transaction id and amount.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.payment.call.StartPaymentCall;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class CallResultRunnable implements Runnable {

	final CallResultListener owner;
	final AbstractCall call;
	
	CallResultRunnable(CallResultListener owner, AbstractCall call) {
		this.owner = owner;
		this.call = call;
	}

	@Override
	public void run() {
		owner.dialog.dismiss();
	
		// The OK beep plays before the result code is checked, so it also sounds when the result
		// code is nonzero.
		BeepPlayer.playOk(owner.activity);
		// Throws ClassCastException if the call is anything other than a StartPaymentCall.
		final StartPaymentCall c = (StartPaymentCall) this.call;
		if (c.getResultCode() != 0) {				
			final String dialogMessageText = owner.activity.getString(StringResourceIds.error_generic);
			DialogHelper.showHelpDialog((Activity) owner.activity, dialogMessageText, (DialogInterface.OnClickListener) null);
		} else {
			String trxId = c.getTransactionId();				
			owner.activity.openPinScreen(trxId, c.getAmount());				
		}
	}

}
