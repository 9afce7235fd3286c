/*
 * Runs on the UI thread when the search load finishes. It closes the dialog, clears the fragment's
 * updating and first-load flags, redraws the list and shows the query text in a short toast.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

class ShowLoadResultRunnable implements Runnable {

    final LoadFinishedCallback parent;

    ShowLoadResultRunnable(LoadFinishedCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        // Clearing the flags before refreshList lets the refresh see the load as complete;
        // StartLoadRunnable is what set updating to true.
        parent.fragment.updating = false;
        parent.fragment.firstLoad = false;
        parent.fragment.refreshList();
        if (parent.getQuery() != null) {
            Toast.makeText(parent.fragment.getActivity(), parent.getQuery(), Toast.LENGTH_SHORT).show();
        }
    }
}
