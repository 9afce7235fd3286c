/*
 * Runnable whose body is one call: the fragment's userService loads loyalty data and reports to
 * fetchListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Loads the profile off the UI thread; the result goes to fetchListener.
 */
class LoyaltyFetchRunnable implements Runnable {
    final UserProfileFragment profileFragment;

    LoyaltyFetchRunnable(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void run() {
        // Both fields are read from the fragment when the runnable runs, not when it is built.
        profileFragment.userService.loadLoyalty(profileFragment.fetchListener);
    }
}
