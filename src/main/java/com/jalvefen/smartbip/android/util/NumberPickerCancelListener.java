/*
 * Dismisses the dialog when Cancel is clicked in the Honeycomb and later number dialog, reporting
 * no value.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;

/**
 * Handle Cancel button click. 
 */
final class NumberPickerCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    NumberPickerCancelListener(Dialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View button) {
	dialog.dismiss();
    }
}
