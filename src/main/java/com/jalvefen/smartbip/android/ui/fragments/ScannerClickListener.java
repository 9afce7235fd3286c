/*
 * Starts the shopping scanner from the basket, picking the landscape scanner activity when the
 * preferences ask for horizontal camera scanning and the regular one otherwise.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

class ScannerClickListener implements View.OnClickListener {
    final BasketFragment fragment;

    ScannerClickListener(BasketFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // The activity class comes from the app's activity factory, so the choice here is only
        // between two scanner types, not concrete classes.
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan()) {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AppRegistry
                    .getActivityFactory()
                    .getActivityClass(ActivityFactory.ActivityType.ShoppingScannerLandscape)));
        } else {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AppRegistry
                    .getActivityFactory()
                    .getActivityClass(ActivityFactory.ActivityType.ShoppingScanner)));
        }
    }
}
