/*
 * Click handler that starts the smart list item detail activity, whose class comes from the app
 * registry's activity factory, for a result.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

/**
 * Opens the item detail screen with no item extra, so it starts empty. Request code 100 matches
 * ItemOpenCallback.
 */
class SmartlistAddItemClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    SmartlistAddItemClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.SmartlistItemDetail));
        // The activity is started from the fragment, not from its activity, so the result is
        // delivered to this fragment's onActivityResult.
        fragment.startActivityForResult(i, 100);
    }
}
