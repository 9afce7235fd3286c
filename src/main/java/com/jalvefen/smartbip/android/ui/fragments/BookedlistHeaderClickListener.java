/*
 * Handles clicks on the list header by opening the list detail screen with the current bookedlist
 * in the arguments.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

class BookedlistHeaderClickListener implements View.OnClickListener {
  final BookedlistFragment fragment;

  BookedlistHeaderClickListener(BookedlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // editable is set in onViewCreated only for NEW or TO_BE_PREPARED lists, so on any other list
    // the header click does nothing.
    if (fragment.editable) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("Extra_Bookedlist", fragment.bookedlist);
      final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) fragment.getActivity();
      activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistDetailFragment, bundle), 3);
    }
  }
}
