/*
 * List item click handler. It puts the tapped item's payload in a new bundle and asks the activity
 * factory for the bookedlist fragment with those extras. It then has the host activity show that
 * fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

/**
 * Opens the bookedlist fragment for the tapped item, passing it under "Extra_Bookedlist".
 */
class BookedlistOpenClickListener implements DtoClickListener {

    BookedlistOpenClickListener(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View view) {
        // A fresh Bundle on every click, so extras from an earlier tap never reach the new
        // fragment.
        Bundle extras = new Bundle();
        // The reading side must use the same key string, or the fragment opens without its list.
        extras.putSerializable("Extra_Bookedlist", dto.getItem());

        // The host activity must be a HomeSlidingMenuActivity, because the cast below has no
        // check.
        Fragment fragment = AppRegistry.getActivityFactory().createFragment(
                ActivityType.BookedlistFragment, extras);

        ((HomeSlidingMenuActivity) this.fragment.getActivity()).showFragment(fragment, 2);

    }

    /**
     * Declared after the methods. In onItemClick, the local Fragment named fragment shadows it,
     * which is why the host is reached through this.fragment.
     */
    final BookedlistsFragment fragment;
}
