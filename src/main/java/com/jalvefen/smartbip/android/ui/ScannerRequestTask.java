/*
 * Runnable that sends one scanner request through the activity's shopping cache, either adding the
 * scanned barcode or removing a basket item, and reports to the basket listener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ScannerRequestTask implements Runnable {
    
    final ShoppingScannerActivity activity;
    final String barcodeValue;
    final String shopName;
    final int laneId;
    final BasketListener listener;
    final String basketBarcode;
    
    
    ScannerRequestTask(ShoppingScannerActivity activity, String barcodeValue, String shopName, int laneId,
            BasketListener listener, String basketBarcode) {
        this.activity = activity;
        this.barcodeValue = barcodeValue;
        this.shopName = shopName;
        this.laneId = laneId;
        this.listener = listener;
        this.basketBarcode = basketBarcode;
    }
    
    
    @Override
    public void run() {
        // removeProductMode is read when the task runs, not when it is built. Removal sends
        // basketBarcode and leaves barcodeValue unused.
        if (!activity.removeProductMode) {
            activity.shoppingCache.sendBarcode(barcodeValue, shopName, laneId, listener);
        } else {
            activity.shoppingCache.removeBarcode(basketBarcode, shopName, laneId, listener);
        }
    }
    
}
