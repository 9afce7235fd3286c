/*
 * UI-thread step for a failed product lookup on the booked-list scanner that dismisses the
 * progress dialog, shows a short toast naming the barcode, and restarts the scanner so scanning
 * can continue.
 */
package com.jalvefen.smartbip.android.ui;

import android.widget.Toast;

import com.jalvefen.smartbip.android.bookedlist.request.GetBookedlistItemByBarcodeCall;

import it.app3.android.libs.network.AbstractCall;

class ProductInfoErrorTask implements Runnable {
    
    final BookedListCallback parent;
    final AbstractCall call;
    
    
    ProductInfoErrorTask(BookedListCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }
    
    
    @Override
    public void run() {
        parent.activity.progressDialog.dismiss();
        
        // The call must be a GetBookedlistItemByBarcodeCall. Its barcode appears in the toast.
        String barcode = ((GetBookedlistItemByBarcodeCall) call).getBarcode();
        Toast.makeText(parent.activity,
                "Non è stato possibile recuperare le informazioni del prodotto: " + barcode + ".",
                Toast.LENGTH_SHORT).show();
        
        // The scanner is restarted last, after the dialog is gone and the toast is queued.
        parent.activity.scanner.start();
    }
    
}
