package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SettingsActionListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SettingsActionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Saving is done by the fragment's saveRhsSettings.
        fragment.saveRhsSettings();
    }
}
