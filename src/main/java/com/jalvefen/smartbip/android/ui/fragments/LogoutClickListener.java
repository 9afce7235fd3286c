/*
 * Click handler that forwards taps to the profile fragment's confirmLogout; it keeps no state of
 * its own beyond that fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final UserProfileFragment profileFragment;

    LogoutClickListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(View v) {
        profileFragment.confirmLogout();
    }
}
