/*
 * Opens the detail screen for a tapped communication. The clicked DTO's item goes into a Bundle
 * under "Extra_Comunication", which ComunicationDetailFragment reads back. The detail fragment
 * comes from the activity factory and is shown with showFragment(f, 2).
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

class ComunicationClickListener implements DtoClickListener {
    ComunicationClickListener(ComunicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View view) {
        Bundle extras = new Bundle();
        // This key must match the one ComunicationDetailFragment checks, or the detail view stays
        // empty.
        extras.putSerializable("Extra_Comunication", dto.getItem());

        // Outside HomeSlidingMenuActivity the click does nothing, which also keeps the cast below
        // from failing.
        if (fragment.getActivity() instanceof HomeSlidingMenuActivity) {
            Fragment f = AppRegistry.getActivityFactory().createFragment(
                    ActivityType.ComunicationDetailFragment, extras);
            ((HomeSlidingMenuActivity) fragment.getActivity()).showFragment(f, 2);
        }
    }

    final ComunicationsFragment fragment;
}
