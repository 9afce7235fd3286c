/*
 * Dismisses the help dialog on click without calling its OK listener.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;

final class HelpCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    HelpCancelListener(Dialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
	dialog.dismiss();
    }
}
