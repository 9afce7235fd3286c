/*
 * Forwards network call outcomes for the booked-list scanner to its activity. After the inherited
 * logging, a finished call posts BookedListResultRunnable and a failed call posts
 * ProductInfoErrorTask, both on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class BookedListCallback extends LoggingCallListener {
    
    final BookedlistScannerActivity activity;

    BookedListCallback(BookedlistScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        this.activity.runOnUiThread(new BookedListResultRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        this.activity.runOnUiThread(new ProductInfoErrorTask(this, call));
    }
    
}
