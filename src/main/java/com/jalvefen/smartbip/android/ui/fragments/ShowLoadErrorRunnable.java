/*
 * Shows LoadCallback's error message in a help dialog on the UI thread. Unlike the other error
 * runnables here, it dismisses no progress dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowLoadErrorRunnable implements Runnable {
    final String msg;

    final LoadCallback owner;

    ShowLoadErrorRunnable(LoadCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        DialogHelper.showHelpDialog(this.owner.fragment.getActivity(), this.msg, (DialogInterface.OnClickListener) null);
    }
}
