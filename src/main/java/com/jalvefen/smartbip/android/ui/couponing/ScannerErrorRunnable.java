/*
 * Shows a connection error message in a help dialog on the scanner activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ScannerErrorRunnable implements Runnable {
    final ScannerCallback parent;
    final String message;

    ScannerErrorRunnable(ScannerCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        // A null click listener is passed here, unlike the other error dialogs in this package,
        // which close their activity on click.
        DialogHelper.showHelpDialog((Activity) parent.activity, message, (DialogInterface.OnClickListener) null);
    }
}
