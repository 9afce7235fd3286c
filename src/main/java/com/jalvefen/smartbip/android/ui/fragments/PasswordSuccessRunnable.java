/*
 * UI-thread step after a successful recovery: closes the progress dialog, then has the fragment
 * show its success dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class PasswordSuccessRunnable implements Runnable {

    final RetrievePasswordCallback owner;

    PasswordSuccessRunnable(RetrievePasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        owner.fragment.showSuccess();
    }
}
