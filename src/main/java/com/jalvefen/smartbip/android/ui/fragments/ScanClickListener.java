/*
 * Click handler that starts the QR scanner for a result. The preference selects the landscape or
 * the default scanner activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

class ScanClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    ScanClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The preference is read on every click, so a change takes effect on the next scan without
        // recreating the fragment.
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan()) {
            // Both branches use request code 25, so the fragment's result handling cannot tell
            // which scanner orientation was used.
            this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.QRScannerLandscape)), 25);
        } else {
            this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.QRScanner)), 25);
        }
    }
}
