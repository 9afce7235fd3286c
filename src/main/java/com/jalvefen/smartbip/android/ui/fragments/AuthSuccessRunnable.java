/*
 * Runs on the UI thread after a login succeeds. It closes the progress dialog, flags the user as
 * changed, stores the user from the LoginCall, refreshes the side menu, and then reloads shop data
 * with a dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.profile.calls.LoginCall;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

class AuthSuccessRunnable implements Runnable {
    final HomeNetworkListener owner;

    final AbstractCall call;

    AuthSuccessRunnable(HomeNetworkListener owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.owner.homeFragment.progressDialog.dismiss();
        this.owner.homeFragment.userService.setChanged(true);
        // The call given to the constructor must be a LoginCall, or this cast throws
        // ClassCastException.
        SmartBipApplication.saveUser(((LoginCall) this.call).getUser());
        if (this.owner.homeFragment.getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) this.owner.homeFragment.getActivity()).getMenuFragment().refreshMenu();
        }
        this.owner.homeFragment.loadShopDataWithDialog();
    }
}
