/*
 * Runs on the UI thread after a login fails. It closes the progress dialog. When stored
 * credentials exist, it also offers to log in again, wipes the cached dashboard data and the
 * session, and refreshes the side menu.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

class AuthFailureRunnable implements Runnable {
    final HomeNetworkListener owner;

    AuthFailureRunnable(HomeNetworkListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.homeFragment.progressDialog.dismiss();
        // With no saved credentials, dismissing the progress dialog is the only effect.
        if (SmartBipApplication.loadCredentials() != null) {
            DialogHelper.showConfirmDialog(this.owner.homeFragment.getActivity(), "Utente o password errati. Vuoi effettuare l'accesso?", this.owner.homeFragment.getString(StringResourceIds.ok), this.owner.homeFragment.getString(StringResourceIds.cancel), new AuthFailureDialogListener(this));
            // The cache and session are cleared right after the dialog is shown. The user's answer
            // arrives later through AuthFailureDialogListener.
            this.owner.homeFragment.dashboardService.clearCache(this.owner.homeFragment.getActivity());
            SmartBipApplication.clearSession();
            // The changed flag is set to false here, while the success path sets it to true.
            this.owner.homeFragment.userService.setChanged(false);
            if (this.owner.homeFragment.getActivity() instanceof HomeSlidingMenuActivity) {
                ((HomeSlidingMenuActivity) this.owner.homeFragment.getActivity()).getMenuFragment().refreshMenu();
            }
        }
    }
}
