/*
 * Dialog click handler that takes the tapped row's index into the array it was built with and
 * passes that string to the activity's barcode search.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class BarcodeChoiceListener implements DialogInterface.OnClickListener {
    
    final BookedlistScannerLandscapeActivity activity;
    final String[] items;
    
    
    BarcodeChoiceListener(BookedlistScannerLandscapeActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The position must fall inside items; an index past its end throws.
        activity.searchBarcode(items[position]);
    }
    
}
