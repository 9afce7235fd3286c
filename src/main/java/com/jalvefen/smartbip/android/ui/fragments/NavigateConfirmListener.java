/*
 * After a positive click, builds a Google Maps directions URL from the shop's latitude and
 * longitude and opens it with an ACTION_VIEW intent.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class NavigateConfirmListener implements DialogInterface.OnClickListener {

	final NavigateClickListener clickListener;
	
	NavigateConfirmListener(NavigateClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which==DialogInterface.BUTTON_POSITIVE) {
			StringBuilder uriBuilder = new StringBuilder();
			// The destination is written as "lat,lng". For example, 1.5 and 2.5 give
			// daddr=1.5,2.5.
			uriBuilder.append("daddr=");//to
			uriBuilder.append(clickListener.fragment.shop.getAddress().getLatitude());
			uriBuilder.append(',');
			uriBuilder.append(clickListener.fragment.shop.getAddress().getLongitude());		
			String uri = "http://maps.google.com/maps?" +uriBuilder.toString()+ "&dirflg=d";
			// The intent is started through the fragment. It throws ActivityNotFoundException if
			// no installed app can handle the URL.
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			clickListener.fragment.startActivity(i);
		}
		
	}
	
}
