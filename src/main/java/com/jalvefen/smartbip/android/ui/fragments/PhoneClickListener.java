/*
 * Opens the dialer with the shop's phone number once the user confirms. The confirmation handler
 * is an anonymous class, so it reads the fragment's shop at click time.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class PhoneClickListener implements View.OnClickListener {

	final ShopDetailFragment fragment;
	
	PhoneClickListener(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		DialogHelper.showConfirmDialog(fragment.getActivity(), 
				fragment.getString(StringResourceIds.shop_detail_telephone_message), 
				fragment.getString(StringResourceIds.ok), 
				fragment.getString(StringResourceIds.cancel), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which==DialogInterface.BUTTON_POSITIVE) {
							// ACTION_DIAL only fills in the number, and the user still places the
							// call. The stored phone string is appended after "tel:" as it is.
							Intent intent = new Intent(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:"+fragment.shop.getPhone()));
							fragment.startActivity(intent);
						}
					}
				});
		
	}
	
}
