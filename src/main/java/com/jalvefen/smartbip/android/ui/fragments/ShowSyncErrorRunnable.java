/*
 * Runs on the UI thread after a failed synchronisation and shows a help dialog with the
 * network-synchronise error message.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowSyncErrorRunnable implements Runnable {
    final SynchronizeCallback parent;

    ShowSyncErrorRunnable(SynchronizeCallback synchronizeCallback) {
        this.parent = synchronizeCallback;
    }

    public void run() {
        // getActivity is read when this runs, so the fragment must still be attached;
        // SynchronizeCallback checks this before posting.
        DialogHelper.showHelpDialog((Activity) this.parent.fragment.getActivity(), this.parent.fragment.getString(StringResourceIds.smartlist_error_network_synchronize), null);
    }
}
