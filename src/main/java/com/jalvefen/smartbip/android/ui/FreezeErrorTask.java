/*
 * UI-thread step that shows the freeze error help dialog for a scan result, with
 * FreezeErrorDialogListener deciding what happens when it is closed.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.util.DialogHelper;

class FreezeErrorTask implements Runnable {
    
    final ShoppingScannerProgressListener outer;
    final CartCall scanResult;
    
    
    FreezeErrorTask(ShoppingScannerProgressListener outer, CartCall scanResult) {
        this.outer = outer;
        this.scanResult = scanResult;
    }
    
    
    @Override
    public void run() {
        // Setting handled before showing the dialog makes ScanErrorTask skip its own error dialog
        // if it runs later on the same listener.
        outer.handled = true;
        DialogHelper.showHelpDialog(outer.activity, outer.activity.getString(StringResourceIds.freeze_error),
                new FreezeErrorDialogListener(this));
    }
    
}
