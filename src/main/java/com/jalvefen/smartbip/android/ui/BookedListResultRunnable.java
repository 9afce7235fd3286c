/*
 * Runs on the UI thread once the booked-list lookup succeeds. It closes the progress dialog,
 * returns the found item to the caller as an OK result, then finishes the activity.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalvefen.smartbip.android.bookedlist.request.GetBookedlistItemByBarcodeCall;

import it.app3.android.libs.network.AbstractCall;

class BookedListResultRunnable implements Runnable {
    
    final BookedListCallback parent;
    final AbstractCall call;

    BookedListResultRunnable(BookedListCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog.dismiss();
        Intent result = new Intent();
        // The call must be a GetBookedlistItemByBarcodeCall; any other call type throws
        // ClassCastException here.
        result.putExtra(
                "EXTRA_SCANNERRESULT_BOOKEDLISTITEM",
                ((GetBookedlistItemByBarcodeCall) call).getBookedlistItem());
        this.parent.activity.setResult(Activity.RESULT_OK, result);
        this.parent.activity.finish();
    }
    
}
