/*
 * Posted to the UI thread when a PIN call reports an error. It only dismisses the progress dialog
 * and shows no message.
 */
package com.jalvefen.smartbip.android.ui.payment;

class DismissDialogRunnable implements Runnable {

    final PaymentPinSimpleCallback activity;

    DismissDialogRunnable(PaymentPinSimpleCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
