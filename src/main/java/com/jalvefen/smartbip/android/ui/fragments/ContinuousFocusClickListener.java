/*
 * Click handler for a toggle that writes the toggle's checked state to the continuous-focus
 * preference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.SmartBipApplication;

class ContinuousFocusClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ContinuousFocusClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be the ToggleButton itself. By the time onClick runs it has
        // already flipped, so isChecked is the new state.
        boolean isChecked = ((ToggleButton) view).isChecked();
        // Stored the moment the toggle is clicked; there is no separate save step.
        SmartBipApplication.getPreferences().setCameraContinuousFocus(isChecked);
    }
}
