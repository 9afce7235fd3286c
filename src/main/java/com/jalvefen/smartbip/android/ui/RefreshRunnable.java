/*
 * Reloads the open-shopping history of the activity held by its OpenShoppingCallback owner.
 */
package com.jalvefen.smartbip.android.ui;

class RefreshRunnable implements Runnable {
    
    final OpenShoppingCallback owner;

    RefreshRunnable(OpenShoppingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadHistory();
    }
    
}
