/*
 * Bridges a view click to a DialogInterface listener for custom dialogs, reporting
 * BUTTON_POSITIVE.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Handle positive button click for custom dialogs.
 */
final class PositiveDialogListener implements View.OnClickListener {

    private final DialogInterface.OnClickListener listener;
    private final Dialog dialog;

    PositiveDialogListener(DialogInterface.OnClickListener listener, Dialog dialog) {
	this.listener = listener;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View button) {
	// A null listener is allowed; the dialog is still dismissed, after the listener when there is
	// one.
	if (listener != null) {
	    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
	dialog.dismiss();
    }
}
