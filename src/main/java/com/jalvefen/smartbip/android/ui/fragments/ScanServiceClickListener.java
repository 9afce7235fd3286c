/*
 * Click handler that opens the service activation scanner, choosing its landscape activity when
 * the camera horizontal scan preference is set and the standard one otherwise. Both activity
 * classes come from the app's activity factory and start from the settings fragment's activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

class ScanServiceClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ScanServiceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Read at every click, so a changed preference applies to the next tap.
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan()) {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.PaymentActivateServiceScannerLandscape)));
        } else {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.PaymentActivateServiceScanner)));
        }
    }
}
