/*
 * Runnable that sends a scanned lane barcode and shop name through the activity's lane service and
 * reports the outcome to the given basket listener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class LaneChangeTask implements Runnable {
    
    final ChangeShoppingLaneActivity activity;
    final String barcodeValue;
    final String shopName;
    final BasketListener listener;
    
    
    LaneChangeTask(ChangeShoppingLaneActivity activity, String barcodeValue, String shopName, BasketListener listener) {
        this.activity = activity;
        this.barcodeValue = barcodeValue;
        this.shopName = shopName;
        this.listener = listener;
    }
    
    
    @Override
    public void run() {
        // The lane argument is fixed at 1 here, unlike ScannerRequestTask, which passes its own
        // lane id.
        activity.laneService.sendBarcode(barcodeValue, shopName, 1, listener);
    }
    
}
