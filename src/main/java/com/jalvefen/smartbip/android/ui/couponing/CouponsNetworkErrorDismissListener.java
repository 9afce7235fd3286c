/*
 * Closes the scanner activity when the coupon network error dialog's button is clicked, reaching
 * the activity through the runnable and its callback.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.DialogInterface;

class CouponsNetworkErrorDismissListener implements DialogInterface.OnClickListener {
    final CouponsNetworkErrorRunnable parent;

    CouponsNetworkErrorDismissListener(CouponsNetworkErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.finish();
    }
}
