/*
 * Click handler that delegates to the fragment's pickCounty, which opens the county picker
 * preselected on the user's current county.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class CountyClickListener implements View.OnClickListener {
    final UserProfileFragment profileFragment;

    CountyClickListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(View v) {
        // bring up county picker
        profileFragment.pickCounty();
    }
}
