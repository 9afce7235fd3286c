/*
 * Runnable that asks the activity's shopping service for the product behind one barcode. The
 * lookup uses the activity's retailer id, and the result goes to the activity's listener.
 */
package com.jalvefen.smartbip.android.ui;

class BarcodeLookupTask implements Runnable {
    final BookedlistScannerActivity activity;
    final String barcode;

    BarcodeLookupTask(BookedlistScannerActivity activity, String barcode) {
        this.activity = activity;
        this.barcode = barcode;
    }
    
    @Override
    public void run() {
        activity.shoppingService.getProductByBarcode(barcode, 
                activity.retailerId, 
                activity.listener);
    }

}
