package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.SmartBipApplication;

class ThirdToggleListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ThirdToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked = ((ToggleButton) view).isChecked();
        // The log settings view is enabled only while this toggle is on.
        fragment.logSettings.setEnabled(isChecked);
        SmartBipApplication.getPreferences().setThirdToggle(isChecked);
    }
}
