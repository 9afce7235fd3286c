package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.dialog.CodeChoiceListener;

class LandscapeLaneCallback implements CodeChoiceListener {
    
    final ChangeShoppingLaneLandscapeActivity activity;
    
    
    LandscapeLaneCallback(ChangeShoppingLaneLandscapeActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onCodeChosen(BarcodeItem result) {
        // Same as ShoppingLaneCallback, for the landscape activity: the chosen item's code is sent
        // and the second argument is null.
        activity.startChangeLane(result.toBarcode().getCode(), null);
    }
    
}
