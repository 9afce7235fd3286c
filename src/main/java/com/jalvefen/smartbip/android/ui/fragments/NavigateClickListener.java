/*
 * Asks for confirmation before starting navigation to the shop. NavigateConfirmListener opens the
 * directions when the user confirms.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class NavigateClickListener implements View.OnClickListener {
	
	final ShopDetailFragment fragment;

	NavigateClickListener(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog uses the confirm and cancel strings, and nothing is launched on cancel.
		DialogHelper.showConfirmDialog(fragment.getActivity(), 
				fragment.getString(StringResourceIds.shop_detail_navigator_message), 
				fragment.getString(StringResourceIds.confirm), 
				fragment.getString(StringResourceIds.cancel),
				new NavigateConfirmListener(this));
		
	}
	
}
