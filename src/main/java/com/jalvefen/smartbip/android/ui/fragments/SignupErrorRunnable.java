/*
 * Posted to the UI thread by SignupRequestCallback.onError: closes the fragment's progress dialog,
 * then shows the signup_error string in a help dialog with no click listener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class SignupErrorRunnable implements Runnable {
	final SignupRequestCallback callback;

	SignupErrorRunnable(SignupRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.progressDialog.dismiss();
		DialogHelper.showHelpDialog(callback.fragment.getActivity(), callback.fragment.getString(StringResourceIds.signup_error),
				(DialogInterface.OnClickListener) null);
	}
}
