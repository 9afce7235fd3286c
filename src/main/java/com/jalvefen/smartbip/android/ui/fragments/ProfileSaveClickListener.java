/*
 * Click listener that calls the profile fragment's saveProfile, ignoring which view was clicked.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

/**
 * Save button handler; validation and the update happen in saveProfile.
 */
class ProfileSaveClickListener implements View.OnClickListener {
    final UserProfileFragment profileFragment;

    ProfileSaveClickListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(View v) {
        profileFragment.saveProfile();
    }
}
