/*
 * Warns that the shop's site will open in an external browser. UrlConfirmListener launches the
 * browser when the user confirms.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class UrlClickListener implements View.OnClickListener {
	
	final ShopDetailFragment fragment;
	
	UrlClickListener(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Nothing opens on cancel.
		DialogHelper.showConfirmDialog(fragment.getActivity(), 
				fragment.getString(StringResourceIds.shop_advice_external_browser_message), 
				fragment.getString(StringResourceIds.confirm), 
				fragment.getString(StringResourceIds.cancel), 
				new UrlConfirmListener(this));
	}
	
}
