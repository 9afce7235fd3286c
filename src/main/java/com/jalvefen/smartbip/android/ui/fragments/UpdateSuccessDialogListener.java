/*
 * Click handler for the update-success dialog: any button takes the user back to the home fragment
 * through goToHome.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class UpdateSuccessDialogListener implements DialogInterface.OnClickListener {
    final UpdateSuccessRunnable successRunnable;

    UpdateSuccessDialogListener(UpdateSuccessRunnable r) {
        successRunnable = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        successRunnable.updateListener.profileFragment.goToHome();
    }
}
