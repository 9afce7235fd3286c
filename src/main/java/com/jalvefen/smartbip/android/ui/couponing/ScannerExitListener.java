/*
 * Dialog click handler that closes the scanner activity whatever button was pressed, since the
 * which argument is ignored.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.DialogInterface;

class ScannerExitListener implements DialogInterface.OnClickListener {
    final CouponingStartScannerActivity activity;

    ScannerExitListener(CouponingStartScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
