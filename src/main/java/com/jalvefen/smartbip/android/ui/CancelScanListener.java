/*
 * Dialog button handler that restarts the lane-change activity's scanner, whichever button is
 * pressed, so scanning resumes after BarcodeResultListener stopped it.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class CancelScanListener implements DialogInterface.OnClickListener {
    
    final ChangeShoppingLaneActivity activity;
    
    
    CancelScanListener(ChangeShoppingLaneActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int button) {
        activity.scanner.start();
    }
    
}
