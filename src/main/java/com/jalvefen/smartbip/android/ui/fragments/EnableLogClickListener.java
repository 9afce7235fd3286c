/*
 * Toggle handler that applies the log setting in two places: the fragment's logSettings first,
 * then the stored preference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.SmartBipApplication;

class EnableLogClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    EnableLogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked = ((ToggleButton) view).isChecked();
        // On, the log module writes its log to the file; off, it only flushes it.
        fragment.logSettings.save(isChecked);
        // Both take the same checked value, so the log module and the preference stay in step.
        SmartBipApplication.getPreferences().setRecordLog(isChecked);
    }
}
