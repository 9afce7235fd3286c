/*
 * Dismisses the listener's progress dialog, then shows a help dialog with either the given message
 * text or a string resource.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ErrorDialogRunnable implements Runnable {
	final RequestListener owner;
	final String message;
	final int messageResId;

	ErrorDialogRunnable(RequestListener owner, String message, int messageResId) {
		this.owner = owner;
		this.message = message;
		this.messageResId = messageResId;
	}

	@Override
	public void run() {
		owner.progressDialog.dismiss();
		// A null message falls back to messageResId, so callers pass either text or a resource id;
		// no click listener is attached to the dialog.
		DialogHelper.showHelpDialog(owner.fragment.getActivity(), message == null ? owner.fragment.getString(messageResId) : message, (DialogInterface.OnClickListener) null);
	}
}
