/*
 * Confirm dialog listener for logging out from the profile screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.SmartBipApplication;

class ProfileLogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserProfileFragment profileFragment;

    ProfileLogoutConfirmListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button logs out. The smartlist cache is cleared first, then the
        // session, then home is shown.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The activity is passed to clearCache as its argument.
            profileFragment.sessionManager.clearCache(profileFragment.getActivity());
            SmartBipApplication.clearSession();
            // Any button other than the positive one leaves the cache, the session and the screen
            // unchanged.
            profileFragment.goToHome();
        }
    }
}
