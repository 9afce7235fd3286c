package com.jalvefen.smartbip.android.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.a_2;
import com.google.android.gms.maps.model.i;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

/**
 * Renders shops and shop clusters onto a map.
 */
public class ShopClusterRenderer extends com.google.maps.android.a.b.b<ShopClusterItem>  {
	private final com.google.maps.android.ui.a clusterIconGenerator;
	private final View clusterView;
	private a_2 markerIcon;
	private ShopClusterItem selectedShop;

	public ShopClusterRenderer(Context context, com.google.android.gms.maps.c map, com.google.maps.android.a.c<ShopClusterItem> clusterManager,ShopClusterItem selectedShop) {
	    super(context, map, clusterManager);
	    
	    clusterIconGenerator = new com.google.maps.android.ui.a(context);
	    
	    clusterView = LayoutInflater.from(context).inflate(Layout.shop_marker_cluster, null);
	    
	    // This one clusterView instance is given to the generator and reused for every cluster, so
	    // each call below overwrites the previous call's size.
	    clusterIconGenerator.a(clusterView);
	    clusterIconGenerator.a((Drawable) null);
	    
	    this.selectedShop = selectedShop;
	    
	    markerIcon = com.google.android.gms.maps.model.b.a(DrawableResources.shop_marker);
	}

	@Override
	protected void a(com.google.maps.android.a.a_2<ShopClusterItem> cluster, MarkerOptions markerOptions) {
		// Icon size grows with the cluster size along a logistic curve
		double value = 1.2/(1+Math.exp(-0.3*Math.pow(cluster.c(), 0.4)));
		// For example, c() = 2 gives 1.2/(1+e^-0.396) ≈ 0.717, so 71 px. c() = 10 gives about 81
		// px and c() = 100 about 104 px. The result stays below 120 px and the cast truncates.
		int diameter = (int) (100*value);
		// The size has to be set on the shared view before the icon is generated on the line
		// below, or the previous cluster's size is used.
		ViewUtils.findView(clusterView, ViewIds.shop_marker_cluster_icon).getLayoutParams().height=diameter;
		ViewUtils.findView(clusterView, ViewIds.shop_marker_cluster_icon).getLayoutParams().width=diameter;
	    markerOptions.a(com.google.android.gms.maps.model.b.a(clusterIconGenerator.a(String.valueOf(cluster.c()))));
	}

	@Override
	protected void a(ShopClusterItem shopClusterItem, MarkerOptions markerOptions) {
	    markerOptions.a(markerIcon);
	    markerOptions.a(shopClusterItem.getShop().getId());
	    markerOptions.b(shopClusterItem.getShop().getName());
	}

	@Override
	protected void a(ShopClusterItem clusterItem, i marker) {
		super.a(clusterItem, marker);
		// The selected shop may be null. When it is set, its id must be non-null because equals is
		// called on it.
		if(selectedShop!=null && selectedShop.getShop().getId().equals(clusterItem.getShop().getId())){
			marker.d();
		}
	}

	@Override
	protected boolean b(com.google.maps.android.a.a_2<ShopClusterItem> cluster) {
	    return cluster.c() > 1;
	}
  
}
