/*
 * Opens a date picker on click, seeded with the profiled user's current birthdate; the chosen date
 * comes back through the fragment's birthDateListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class BirthDateClickListener implements View.OnClickListener {
    final UserProfileFragment profileFragment;

    BirthDateClickListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(View v) {
        // bring up birthday picker
        DatePickerFragment.newInstance(profileFragment.birthDateListener, profileFragment.user.getBirthdate()).show(profileFragment.getActivity().getSupportFragmentManager(), null);
    }
}
