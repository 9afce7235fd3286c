/*
 * Click handler that builds the retrieve-password fragment with null extras and shows it in the
 * sliding-menu host.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

/**
 * The login screen's lost-password link shows the retrieve-password screen in the home, as the
 * signup button shows the signup one.
 */
class LostPasswordClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LostPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With any other host, or with no activity once detached, instanceof is false and the
        // click does nothing. The cast below is therefore always to the checked type.
        if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
            Fragment retrieve = AppRegistry.getActivityFactory().createFragment(ActivityType.RetrievePasswordFragment, null);
            ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(retrieve, 2);
        }
    }

}
