/*
 * Handles the buttons of the confirm dialog that AuthFailureRunnable shows after a failed login,
 * and reaches the home fragment through the runnable's owner chain.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.DashboardItem;

class AuthFailureDialogListener implements DialogInterface.OnClickListener {
    final AuthFailureRunnable owner;

    AuthFailureDialogListener(AuthFailureRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE. Only that button runs the USER dashboard
            // action; any other button just closes the dialog.
            case -1:
                this.owner.owner.homeFragment.onDashboardAction(DashboardItem.DashboardAction.USER);
                return;
            default:
                return;
        }
    }
}
