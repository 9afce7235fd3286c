/*
 * Opens the retailer's privacy page: builds its URL and shows it in a fragment created for the
 * Contacts type, passed the URL under ExtraUrlString.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class PrivacyClickListener implements View.OnClickListener {
    final UserProfileFragment profileFragment;

    PrivacyClickListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onClick(View v) {
        // With base URL B and retailer id 12 the result is B/resources/privacy/privacy_12.html.
        String privacyUrl = SmartBipApplication.getActiveClient()
                .getBaseUrl()
                + "/resources/privacy/privacy" +
                "_" +
                profileFragment.user.getRetailerId() +
                ".html";
        Bundle bundle = new Bundle();
        // The host activity must be a HomeSlidingMenuActivity or the cast fails.
        bundle.putString("ExtraUrlString", privacyUrl);
        ((HomeSlidingMenuActivity) profileFragment.getActivity()).showFragment(
                AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.Contacts, bundle),
                3);
    }
}
