/*
 * Ends the process activity when its error dialog's button is clicked. It reports RESULT_CANCELED
 * with an empty intent, so the caller receives no coupon total.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ProcessErrorDismissListener implements DialogInterface.OnClickListener {
    final ProcessErrorRunnable errorTask;

    ProcessErrorDismissListener(ProcessErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorTask.callback.activity.setResult(Activity.RESULT_CANCELED, new Intent());
        errorTask.callback.activity.finish();
    }
}
