/*
 * Draws shops on a Google map through the clustering utility. Groups of two or more shops become
 * one round icon showing the count, and single shops use a fixed marker drawable titled with the
 * shop id. One IconGenerator over one inflated view draws every cluster icon, and the view is
 * resized before each icon is made. If a shop is passed in as selected, its info window opens when
 * its marker is rendered.
 */
package com.jalvefen.smartbip.android.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

/**
 * Renders shops and shop clusters onto a map.
 */
public class ShopClusterRenderer extends DefaultClusterRenderer<ShopClusterItem>  {
	private final IconGenerator clusterIconGenerator;
	/**
	 * Shared by all clusters, and each render resizes it, so each icon must be made right after
	 * its own resize.
	 */
	private final View clusterView;
	private BitmapDescriptor markerIcon;
	private ShopClusterItem selectedShop;

	public ShopClusterRenderer(Context context, GoogleMap map, ClusterManager<ShopClusterItem> clusterManager,ShopClusterItem selectedShop) {
	    super(context, map, clusterManager);
	    
	    clusterIconGenerator = new IconGenerator(context);
	    
	    clusterView = LayoutInflater.from(context).inflate(Layout.shop_marker_cluster, null);
	    
	    clusterIconGenerator.setContentView(clusterView);
	    // A null background leaves only the inflated layout visible, without the generator's
	    // default bubble.
	    clusterIconGenerator.setBackground(null);
	    
	    this.selectedShop = selectedShop;
	    
	    // Built once and reused for every single-shop marker.
	    markerIcon = BitmapDescriptorFactory.fromResource(DrawableResources.shop_marker);
	}

	@Override
	protected void onBeforeClusterRendered(Cluster<ShopClusterItem> cluster, MarkerOptions markerOptions) {
		// Icon size grows with the cluster size along a logistic curve
		double value = 1.2/(1+Math.exp(-0.3*Math.pow(cluster.getSize(), 0.4)));
		// For example, a size of 2 gives 1.2/(1+e^-0.396) ≈ 0.717, so 71 px. A size of 10 gives
		// about 81 px and 100 about 104 px. The result stays below 120 px and the cast truncates.
		int diameter = (int) (100*value);
		ViewUtils.findView(clusterView, ViewIds.shop_marker_cluster_icon).getLayoutParams().height=diameter;
		ViewUtils.findView(clusterView, ViewIds.shop_marker_cluster_icon).getLayoutParams().width=diameter;
	    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
	}

	@Override
	protected void onBeforeClusterItemRendered(ShopClusterItem shopClusterItem, MarkerOptions markerOptions) {
	    markerOptions.icon(markerIcon);
	    // The shop id is stored as the title, and ShopInfoWindowAdapter reads that title to pick a
	    // logo.
	    markerOptions.title(shopClusterItem.getShop().getId());
	    markerOptions.snippet(shopClusterItem.getShop().getName());
	}

	@Override
	protected void onClusterItemRendered(ShopClusterItem clusterItem, Marker marker) {
		super.onClusterItemRendered(clusterItem, marker);
		// Shops are matched by id, not by object identity, so a selected item built separately
		// from the rendered one still matches.
		if(selectedShop!=null && selectedShop.getShop().getId().equals(clusterItem.getShop().getId())){
			marker.showInfoWindow();
		}
	}

	@Override
	protected boolean shouldRenderAsCluster(Cluster<ShopClusterItem> cluster) {
	    // A lone shop is drawn as its own marker, and only two or more shops form a cluster.
	    return cluster.getSize() > 1;
	}
  
}
