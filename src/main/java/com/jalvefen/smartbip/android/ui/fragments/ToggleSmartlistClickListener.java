/*
 * Handles the detail screen's add/remove button. toggleSmartlistItem runs only when
 * DialogHelper.checkRegisteredUser returns true for the activity; otherwise the tap does nothing
 * more here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ToggleSmartlistClickListener implements View.OnClickListener {
    final PromoDetailFragment fragment;
    ToggleSmartlistClickListener(PromoDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		// check if user is logged in
		if (DialogHelper.checkRegisteredUser(fragment.getActivity())) {
			fragment.toggleSmartlistItem();
		}
		
	}

}
