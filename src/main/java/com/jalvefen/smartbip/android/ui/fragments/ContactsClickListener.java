/*
 * Opens the Contacts fragment inside the hosting HomeSlidingMenuActivity, passing the contacts URL
 * from the string resources under the ExtraUrlString key.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class ContactsClickListener implements View.OnClickListener {

	final ShopDetailFragment fragment;
	
	ContactsClickListener(ShopDetailFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		// The fragment is built by the app's ActivityFactory. The cast throws ClassCastException
		// if the fragment is hosted by any other activity type.
		args.putString("ExtraUrlString", fragment.getString(StringResourceIds.url_for_contacts));
		
		((HomeSlidingMenuActivity)fragment.getActivity()).showFragment(
			AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.Contacts, args), 4);
	}
	
}
