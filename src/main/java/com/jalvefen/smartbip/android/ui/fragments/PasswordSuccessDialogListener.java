/*
 * Button handler for the password-recovery success dialog that sends the user on to the login
 * screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class PasswordSuccessDialogListener implements DialogInterface.OnClickListener {

    final RetrievePasswordFragment fragment;

    PasswordSuccessDialogListener(RetrievePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only a HomeSlidingMenuActivity can host the swap; under any other activity, or when the
        // fragment is detached and getActivity() is null, instanceof is false and the tap does
        // nothing here. The login fragment is created with no arguments.
        if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.LoginFragment, null), 1);
        }
    }
}
