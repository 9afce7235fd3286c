/*
 * Stores the date chosen in the picker as the user's birthdate and shows it, formatted day first,
 * in the birthdate text view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

import java.util.Calendar;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserProfileFragment profileFragment;

    BirthDateSetListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // The Calendar keeps the current time of day, and months are zero-based in both DatePicker
        // and Calendar, so March arrives as 2.
        cal.set(year, monthOfYear, dayOfMonth);
        profileFragment.user.setBirthdate(cal.getTime());
        ViewUtils.setText(profileFragment.getActivity(), ViewIds.registration_birthdate_textview,
                FormatUtils.formatDayFirst(profileFragment.user.getBirthdate()));
    }
}
