/*
 * Answers the logout confirmation: only the positive button runs MenuFragment.logout, and any
 * other button does nothing here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    private final MenuFragment fragment_;

    LogoutConfirmListener(MenuFragment fragment) { fragment_ = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment_.logout();
        }
    }
}
