/*
 * Click handler for a custom dialog's confirm button. It wraps an optional caller listener and
 * closes the dialog after calling it.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;

/**
 * Handle confirm button click for custom dialogs.
 */
final class ConfirmClickListener implements View.OnClickListener {

	final View.OnClickListener listener;
	final Dialog dialog;

	ConfirmClickListener(View.OnClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	/**
	 * Notifies the listener if there is one, then always dismisses.
	 */
	@Override
	public void onClick(View button) {
		if (listener != null) {
			listener.onClick(button);
		}
		// Dismiss runs after the listener, so the listener still sees the dialog open; if the
		// listener throws, dismiss is skipped.
		dialog.dismiss();
	}
}
