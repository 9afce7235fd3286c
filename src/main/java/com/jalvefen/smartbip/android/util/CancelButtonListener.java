/*
 * Dismisses the dialog it holds when clicked; DialogHelper binds it to Cancel in the pre-Honeycomb
 * number dialog.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;

/**
 * Handle Cancel button click.
 */
final class CancelButtonListener implements View.OnClickListener {

    private final Dialog dialog;

    CancelButtonListener(Dialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View button) {
	dialog.dismiss();
    }
}
