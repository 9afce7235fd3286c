/*
 * Runnable that shows a short toast for a failed network sync. The object reached through
 * owner.owner supplies both the activity for the toast and the message string.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.StringResourceIds;

class WishlistSyncErrorRunnable implements Runnable {
    private final WishlistSyncCallback owner;
    WishlistSyncErrorRunnable(WishlistSyncCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the UI thread, as Toast needs. The failure is only reported; the list is left as
        // it is.
        Toast.makeText(owner.owner.getActivity(), owner.owner.getString(StringResourceIds.smartlist_error_network_synchronize), Toast.LENGTH_SHORT).show();
    }
}
