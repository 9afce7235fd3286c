/*
 * Dialog button handler that closes OpenShoppingActivity whichever button was pressed, since the
 * which argument is never checked.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class OpenShoppingFinishListener implements DialogInterface.OnClickListener {
    
    final OpenShoppingActivity activity;

    OpenShoppingFinishListener(OpenShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
    
}
