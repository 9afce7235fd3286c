/*
 * Help-dialog button handler for the freeze error that ends shopping unless the basket in the scan
 * result is still open.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.Basket;

class FreezeErrorDialogListener implements DialogInterface.OnClickListener {
    
    final FreezeErrorTask parent;
    
    
    FreezeErrorDialogListener(FreezeErrorTask parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any state other than Open ends shopping, whichever button was pressed; an open basket
        // lets the dialog close with nothing else done.
        if (parent.scanResult.getBasket().getState() != Basket.State.Open) {
            parent.outer.activity.endShopping();
        }
    }
    
}
