/*
 * Handles the county picker's buttons: on confirm, stores the county code at the checked list
 * position in the user's address and shows the matching county name.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.LocationDialogs;
import com.jalvefen.smartbip.android.util.ViewUtils;

class CountyPickerListener implements DialogInterface.OnClickListener {
    final UserProfileFragment profileFragment;

    CountyPickerListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves the address unchanged.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            // The name shown is looked up from the code just stored, so the label and the saved
            // value come from the same code.
            profileFragment.user.getAddress().setCounty(LocationDialogs.getCountyCodeAt(profileFragment.getActivity(), pos));
            ViewUtils.setText(profileFragment.getActivity(), ViewIds.registration_address_county_textview,
                    LocationDialogs.getCountyNameByCode(profileFragment.getActivity(), profileFragment.user.getAddress().getCounty()));
        }
    }
}
