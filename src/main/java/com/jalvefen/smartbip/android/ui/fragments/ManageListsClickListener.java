/*
 * Click handler that starts the activity class the factory maps to SmartlistManager. It uses plain
 * startActivity, so no result comes back to the fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

/**
 * The manage-lists button starts the smartlist manager; the list is rebuilt when the screen
 * resumes.
 */
class ManageListsClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    ManageListsClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.SmartlistManager)));
    }
}
