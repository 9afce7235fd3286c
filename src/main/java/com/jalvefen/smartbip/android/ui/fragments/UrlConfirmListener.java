/*
 * After a positive dialog click, opens the shop's web URL with an ACTION_VIEW intent through the
 * fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UrlConfirmListener implements DialogInterface.OnClickListener {

	final UrlClickListener clickListener;
	
	UrlConfirmListener(UrlClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which==DialogInterface.BUTTON_POSITIVE) {
			// The stored string is parsed as it is. ShopDetailFragment shows the url row only when
			// this string is non-empty.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickListener.fragment.shop.getWebUrl()));
			clickListener.fragment.startActivity(browserIntent);
		}
		
	}
	
}
