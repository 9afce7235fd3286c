/*
 * Dialog listener for after a successful login. Whichever button is pressed, the outcome depends
 * only on the host activity's type.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class LoginSuccessDialogListener implements DialogInterface.OnClickListener {

    final RegistrationFragment fragment;

    LoginSuccessDialogListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A sliding-menu host is kept open; any other host activity is finished.
        if (!(fragment.getActivity() instanceof HomeSlidingMenuActivity)) {
            // For a sliding-menu host nothing happens here at all; any other host is finished.
            fragment.getActivity().finish();
        }
    }
}
