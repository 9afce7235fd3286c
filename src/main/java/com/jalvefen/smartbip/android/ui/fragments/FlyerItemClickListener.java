/*
 * Passes item clicks from the flyer list adapter to FlyerListFragment.openFlyerDetail. The item is
 * cast to FlyerDto, so the adapter must hold only FlyerDto entries, which is how FlyerListFragment
 * fills it.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.dto.FlyerDto;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class FlyerItemClickListener implements DtoClickListener {
    final FlyerListFragment fragment;

    FlyerItemClickListener(FlyerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemClick(AbstractDto<?> item, DtoListAdapter<?, ?> adapter, View view) {
        fragment.openFlyerDetail(((FlyerDto) item).getItem());
    }
}
