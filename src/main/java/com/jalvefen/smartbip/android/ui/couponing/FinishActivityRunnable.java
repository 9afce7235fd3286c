/*
 * Runs on the UI thread once the finishing call completes: it removes the progress dialog, then
 * closes the process activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

class FinishActivityRunnable implements Runnable {
    final CouponingFinishCallback callback;

    FinishActivityRunnable(CouponingFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        callback.activity.finish();
    }
}
