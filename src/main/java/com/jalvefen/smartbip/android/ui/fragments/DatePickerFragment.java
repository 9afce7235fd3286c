/*
 * Dialog fragment that wraps a DatePickerDialog. newInstance splits a date into year, month and
 * day, keeps them in fields and in the arguments Bundle, and onCreateDialog reads them back before
 * building the dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.util.Calendar;
import java.util.Date;

/** The fragment which holds a {@link DatePickerDialog}. */
public class DatePickerFragment extends SherlockDialogFragment {

    /**
     * Returns a new instance of {@link DatePickerFragment}.
     * @param listener the listener for the picked date.
     * @param date the date to show in the picker, or {@code null} for today
     */
    public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener, Date date) {
        DatePickerFragment f = new DatePickerFragment();

        Calendar calendar = Calendar.getInstance();
        // A null date means the current date.
        calendar.setTime(date == null ? new Date() : date);

        f.listener = listener;
        f.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, which is the form DatePickerDialog expects. For
        // example, March is 2.
        f.month = calendar.get(Calendar.MONTH);
        f.day = calendar.get(Calendar.DAY_OF_MONTH);

        // The date is also kept in the arguments so that onCreateDialog can read it again, while
        // the listener lives only in a field.
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, f.year);
        args.putInt(ARG_MONTH, f.month);
        args.putInt(ARG_DAY, f.day);
        f.setArguments(args);

        return f;
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // If a key is absent, the field value is used as the default.
            year = args.getInt(ARG_YEAR, year);
            month = args.getInt(ARG_MONTH, month);
            day = args.getInt(ARG_DAY, day);
        }
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(), listener, year, month, day);
        if (minDate != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            try {
            	datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            } catch (Exception e) {
            }
        return datePickerDialog;
    }

    /**
     * Bundle keys shared by newInstance and onCreateDialog.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    private Date minDate;
    private DatePickerDialog.OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
}
