/*
 * Posted by ensureMapCreated: looks the SupportMapFragment up in the container again, stores its
 * GoogleMap on the fragment, and runs setupClusterManager only when a map was returned.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.google.android.gms.maps.SupportMapFragment;
import com.jalvefen.smartbip.android.ViewIds;

class ShopMapReadyRunnable implements Runnable {
	final ShopMapFragment fragment;

	ShopMapReadyRunnable(ShopMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		SupportMapFragment mapFragment =
				(SupportMapFragment) fragment.getActivity().getSupportFragmentManager().findFragmentById(ViewIds.map_container_layout);


		fragment.map = mapFragment.getMap();
		// A null map leaves fragment.map null, so the next getMap call posts another attempt.
		if (fragment.map != null) {
			fragment.setupClusterManager();
		}
	}
}
