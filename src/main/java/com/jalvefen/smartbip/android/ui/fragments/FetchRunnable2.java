package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Loads the profile off the UI thread; the result goes to fetchListener.
 */
class FetchRunnable2 implements Runnable {
    final UserProfileFragment profileFragment;

    FetchRunnable2(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void run() {
        profileFragment.userService.loadLoyalty(profileFragment.fetchListener);
    }
}
