/*
 * Help-dialog button handler for scan errors that closes the shopping scanner, whichever button is
 * pressed.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ScanErrorDialogListener implements DialogInterface.OnClickListener {
    
    final ScanErrorTask parent;
    
    
    ScanErrorDialogListener(ScanErrorTask parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.outer.activity.closeScanner();
    }
    
}
