/*
 * Click handler for a toggle that writes the toggle's checked state to the horizontal-scan camera
 * preference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.SmartBipApplication;

class HorizontalScanClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    HorizontalScanClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a ToggleButton; its state has already changed when onClick
        // runs.
        boolean isChecked = ((ToggleButton) view).isChecked();
        // Stored the moment the toggle is clicked; there is no separate save step.
        SmartBipApplication.getPreferences().setCameraHorizontalScan(isChecked);
    }
}
