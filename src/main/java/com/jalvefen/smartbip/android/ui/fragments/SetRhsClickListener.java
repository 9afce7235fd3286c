/*
 * Click handler that forwards a settings button press to the fragment and keeps only the fragment
 * reference given at construction.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SetRhsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SetRhsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Saving is done by the fragment's saveRhsSettings.
        fragment.saveRhsSettings();
    }
}
