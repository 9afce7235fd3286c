/*
 * Runs on the UI thread after a failed coupon load. It hides the progress dialog, then shows the
 * fixed network error message, whose button closes the scanner activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class CouponsNetworkErrorRunnable implements Runnable {
    final CouponsLoadCallback parent;

    CouponsNetworkErrorRunnable(CouponsLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.progressDialog.dismiss();
        DialogHelper.showHelpDialog(parent.activity, parent.activity.getString(StringResourceIds.coupons_network_error),
                new CouponsNetworkErrorDismissListener(this));
    }
}
