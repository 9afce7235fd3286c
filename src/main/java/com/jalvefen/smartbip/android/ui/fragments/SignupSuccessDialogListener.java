/*
 * Pressing the button of the signup success dialog opens the login screen, through the fragment
 * reached via the runnable and its callback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class SignupSuccessDialogListener implements DialogInterface.OnClickListener {
	final SignupSuccessRunnable parent;

	SignupSuccessDialogListener(SignupSuccessRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.callback.fragment.openLogin();
	}
}
