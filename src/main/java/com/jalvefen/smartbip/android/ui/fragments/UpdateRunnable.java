/*
 * Runs on the background thread started by saveProfile, sending the edited user to the server; the
 * outcome goes to updateListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class UpdateRunnable implements Runnable {
    final UserProfileFragment profileFragment;

    UpdateRunnable(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void run() {
        profileFragment.userService.updateProfile(profileFragment.user, profileFragment.updateListener);
    }
}
