/*
 * On the UI thread after a successful update, ends signup mode, marks the profile service
 * unchanged, resets the active client and stores the new credentials and user before confirming to
 * the user.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.util.DialogHelper;

class UpdateSuccessRunnable implements Runnable {
    final UpdateCallListener updateListener;

    UpdateSuccessRunnable(UpdateCallListener updateCallListener) {
        updateListener = updateCallListener;
    }

    @Override
    public void run() {
        updateListener.profileFragment.progressDialog.dismiss();
        updateListener.profileFragment.user.setSignup(false);
        updateListener.profileFragment.userService.setChanged(false);
        // The client is reset before the new credentials are saved and applied.
        SmartBipApplication.getActiveClient().reset();
        // Both credential objects use the first card, so the user must have at least one card; the
        // password is the one read from the form.
        SmartBipApplication.saveCredentials(new CredentialsSerializable(updateListener.profileFragment.user.getCards().get(0),
                updateListener.profileFragment.user.getPassword()));
        SmartBipApplication.applyCredentials(new CredentialsSerializable(updateListener.profileFragment.user.getCards().get(0),
                updateListener.profileFragment.user.getPassword()));
        SmartBipApplication.saveUser(updateListener.profileFragment.user);
        // The home screen opens only once a button of this dialog is pressed, through
        // UpdateSuccessDialogListener.
        DialogHelper.showHelpDialog(updateListener.profileFragment.getActivity(), updateListener.profileFragment.getString(StringResourceIds.update_success),
                new UpdateSuccessDialogListener(this));
    }
}
