package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class ShoppingLaneCallback implements CodeChoiceListener {
    
    final ChangeShoppingLaneActivity activity;
    
    
    ShoppingLaneCallback(ChangeShoppingLaneActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onCodeChosen(BarcodeItem result) {
        // The chosen item's code is sent, and the second argument is passed as null.
        activity.startChangeLane(result.toBarcode().getCode(), null);
    }
    
}
