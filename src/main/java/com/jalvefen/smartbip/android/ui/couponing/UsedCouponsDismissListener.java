/*
 * Once the used coupons dialog closes by any means, returns RESULT_OK to the caller with the total
 * under the ExtraResultProcessCoupons key, then closes the process activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class UsedCouponsDismissListener implements DialogInterface.OnDismissListener {
    final UsedCouponsDialogRunnable parent;
    final Double total;

    UsedCouponsDismissListener(UsedCouponsDialogRunnable parent, Double total) {
        this.parent = parent;
        this.total = total;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent result = new Intent();
        result.putExtra("ExtraResultProcessCoupons", total);
        // setResult comes before finish so the result reaches the caller.
        parent.callback.activity.setResult(Activity.RESULT_OK, result);
        parent.callback.activity.finish();
    }
}
