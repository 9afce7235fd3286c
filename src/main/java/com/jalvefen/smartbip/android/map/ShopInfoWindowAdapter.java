/*
 * Supplies the contents of a shop marker's info window. A new view is inflated for each request,
 * and its image is set to the logo that ShopUtils returns for the marker's title. Because
 * getInfoWindow returns null, the map keeps its default window frame and places this view inside
 * it.
 */
package com.jalvefen.smartbip.android.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class ShopInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		
	/**
	 * Used both to inflate the layout and to resolve the logo resource.
	 */
	private Context context;
	
	public ShopInfoWindowAdapter(Context context){
		this.context = context;
	}
		
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View view = LayoutInflater.from(this.context).inflate(Layout.shop_info_window, null);
		ImageView imageView = (ImageView) ViewUtils.findView(view, ViewIds.shop_info_window_imageview);
		// The logo is chosen from whatever marker.getTitle() returns for this marker.
		imageView.setImageResource(ShopUtils.getLogoResId(marker.getTitle(), this.context));
		return view;
	}

}
