package com.jalvefen.smartbip.android.ui;

/**
 * Reloads the history on the owner's activity; holds nothing but the owner.
 */
class RefreshRunnable implements Runnable {
    
    final PromosCallListener owner;

    RefreshRunnable(PromosCallListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadHistory();
    }
    
}
