package com.jalvefen.smartbip.android.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.h;
import com.google.android.gms.maps.model.i;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class ShopInfoWindowAdapter implements h {
		
	private Context context;
	
	public ShopInfoWindowAdapter(Context context){
		this.context = context;
	}
		
	@Override
	public View b(i marker) {
		return null;
	}

	@Override
	public View a(i marker) {
		View view = LayoutInflater.from(this.context).inflate(Layout.shop_info_window, null);
		ImageView imageView = (ImageView) ViewUtils.findView(view, ViewIds.shop_info_window_imageview);
		// The logo is chosen from whatever marker.c() returns for this marker.
		imageView.setImageResource(ShopUtils.getLogoResId(marker.c(), this.context));
		return view;
	}

}
