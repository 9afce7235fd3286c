/*
 * Closes the process activity when the finish error dialog's button is clicked, so an error still
 * ends the screen.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.DialogInterface;

class FinishErrorDismissListener implements DialogInterface.OnClickListener {
    final FinishErrorRunnable errorTask;

    FinishErrorDismissListener(FinishErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorTask.parent.activity.finish();
    }
}
