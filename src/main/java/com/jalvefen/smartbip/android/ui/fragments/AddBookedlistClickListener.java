/*
 * Handles a click on the add button in the booked-lists screen. It builds a booked-list detail
 * fragment through the activity factory, passes it the list fragment's last shop id and retailer
 * id, and shows it with showFragment(f, 3).
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class AddBookedlistClickListener implements View.OnClickListener {

    AddBookedlistClickListener(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle extras = new Bundle();
        // Both ids stay null until populateList has seen a non-empty list, so these extras may
        // carry null.
        extras.putSerializable("Extra_Last_Shop_Id", fragment.lastShopId);
        extras.putSerializable("Extra_Last_Shop_Retailer_Id", fragment.lastShopRetailerId);
        // The next step casts the host activity without a check, so this listener expects to run
        // inside HomeSlidingMenuActivity.
        Fragment f = AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistDetailFragment, extras);
        ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(f, 3);
    }

    final BookedlistsFragment fragment;
}
