/*
 * Runs on the UI thread after a flyer download fails. It closes the progress dialog and shows the
 * network error dialog for the failed call.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;

class FlyerDetailFailureTask implements Runnable {
    final FlyerDetailCallback owner;
    final AbstractCall call;

    FlyerDetailFailureTask(FlyerDetailCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }
    
    @Override
    public void run() {
        // The null and isShowing checks let this run whether the dialog was never created or was
        // already closed.
        if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        DialogHelper.showNetworkError(owner.activity, this.call);
    }

}
