/*
 * Wraps a shop as a map cluster item whose position is read once, at construction, from the
 * latitude and longitude of the shop's address. Later changes to that address do not move the
 * item, and the shop and its address must be non-null when it is built.
 */
package com.jalvefen.smartbip.android.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.jalvefen.smartbip.android.models.shop.Shop;

public class ShopClusterItem implements ClusterItem {
	private final LatLng position;
	private Shop shop;

	public ShopClusterItem(Shop shop) {
		super();
		this.position = new LatLng(shop.getAddress().getLatitude(), shop.getAddress().getLongitude());
		this.shop = shop;
	}

	@Override
	public LatLng getPosition() {
		return this.position;
	}

	public Shop getShop() {
		return shop;
	}

}
