package com.jalvefen.smartbip.android.ui.payment;

import android.content.DialogInterface;

/**
 * A click listener that closes the service activation pin activity
 */
class ActivateServicePinCloseListener implements DialogInterface.OnClickListener {

    final PaymentActivateServicePinActivity activity;

    ActivateServicePinCloseListener(PaymentActivateServicePinActivity activity) {
        this.activity = activity;
    }

    /**
     * Any button finishes the activity, and which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
