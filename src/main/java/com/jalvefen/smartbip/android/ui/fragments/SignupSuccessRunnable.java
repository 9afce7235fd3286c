/*
 * Posted by SignupRequestCallback.onFinish: closes the progress dialog, saves the username and
 * password just used, and shows the signup_success message, whose button leads to login.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.util.DialogHelper;

class SignupSuccessRunnable implements Runnable {
	final SignupRequestCallback callback;

	SignupSuccessRunnable(SignupRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.progressDialog.dismiss();
		// The credentials are saved before the dialog appears, so they stay stored even if its
		// button is never pressed.
		SmartBipApplication.saveCredentials(new CredentialsSerializable(callback.fragment.username, callback.fragment.password));
		DialogHelper.showHelpDialog(callback.fragment.getActivity(), callback.fragment.getString(StringResourceIds.signup_success), new SignupSuccessDialogListener(this));
	}
}
