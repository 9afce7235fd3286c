/*
 * Shows the loaded shops as clustered markers on a Google map, held by a SupportMapFragment placed
 * through the activity's fragment manager into the map container. The map is obtained lazily:
 * getMap calls ensureMapCreated, which adds the SupportMapFragment if absent and posts
 * ShopMapReadyRunnable, and that runnable stores the GoogleMap and calls setupClusterManager.
 * setupClusterManager makes the ClusterManager the map's camera, marker and info-window listener,
 * adds one item per shop and positions the camera. onPause removes the map fragment and clears
 * map, and onResume starts creation again, so the map is rebuilt on every resume.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.map.ShopClusterItem;
import com.jalvefen.smartbip.android.map.ShopClusterRenderer;
import com.jalvefen.smartbip.android.map.ShopInfoWindowAdapter;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.LocationTracker;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.log.Logger;

import java.util.List;

public class ShopMapFragment extends Fragment implements ClusterManager.OnClusterClickListener<ShopClusterItem>,
		ClusterManager.OnClusterItemClickListener, ClusterManager.OnClusterItemInfoWindowClickListener {
	protected static final String TAG = ShopMapFragment.class.getSimpleName();
	/**
	 * Fetched from the session when the fragment is constructed; onCreateView reads the shop list
	 * from it each time the view is built.
	 */
	protected ShopService shopRepository = AppRegistry.getSession().getShopService();
	/**
	 * Filled in onCreateView and iterated by addShopMarkers, so map setup relies on onCreateView
	 * having run first.
	 */
	protected List<Shop> shops;

	/**
	 * Null until ShopMapReadyRunnable stores it, and set back to null in onPause after the map
	 * fragment is removed; ensureMapCreated treats null as the signal to build the map again.
	 */
	protected GoogleMap map;
	private ClusterManager<ShopClusterItem> clusterManager;
	/**
	 * Last shop whose detail was opened; setupClusterManager passes it to the renderer and
	 * re-centres the camera on it.
	 */
	private ShopClusterItem selectedShop;
	/**
	 * Camera zoom at the moment the detail was opened, restored together with selectedShop.
	 */
	private float savedZoom;
	/**
	 * Static, so one view reference is shared by every instance; onCreateView detaches the
	 * previous view from its parent before inflating a new one.
	 */
	protected static View shopMapView;

	/**
	 * Animates to fixed coordinates at zoom level 5; this is also the starting view when no shop
	 * was selected.
	 */
	final void moveToItaly() {
		getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.8723889, 12.4801802), 5));
	}

	/**
	 * Does nothing when LocationTracker has no last location; otherwise animates there at zoom
	 * level 12.
	 */
	final void moveToCurrentLocation() {
		Location lastLocation = LocationTracker.getInstance().getLastLocation();
		if (lastLocation != null) {
			getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 12));
		}
	}

	/**
	 * Acts only while map is null: reuses a SupportMapFragment already in the container or commits
	 * a new one, then schedules setup. Each call made while map is still null posts another
	 * ShopMapReadyRunnable.
	 */
	private void ensureMapCreated() {
		if (map == null) {
			SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(ViewIds.map_container_layout);
			if (mapFragment == null) {
				mapFragment = SupportMapFragment.newInstance();
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(ViewIds.map_container_layout, mapFragment).commit();
			}

			// the map is set up once its container has been laid out
			View container = ViewUtils.findView(getActivity(), ViewIds.map_container_layout);
			// The commit is asynchronous, so the runnable looks the map fragment up again when it
			// runs instead of reusing this local.
			container.post(new ShopMapReadyRunnable(this));
		}
	}

	/**
	 * The marker goes straight onto the map, not into the ClusterManager, so it is never
	 * clustered; any exception while building it is logged and setup continues.
	 */
	private void addCurrentLocationMarker() {
		Location lastLocation = LocationTracker.getInstance().getLastLocation();
		if (lastLocation != null) {
			try {
				MarkerOptions options = new MarkerOptions();
				options.position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())).title(getString(StringResourceIds.current_position))
						.icon(BitmapDescriptorFactory.fromResource(DrawableResources.shop_marker_current_position));
				getMap().addMarker(options);
			} catch (Exception exc) {
				Logger.error(TAG, exc);
			}
		}
	}

	/**
	 * One ShopClusterItem per shop in list order; shops must already be loaded, since a null list
	 * would throw here.
	 */
	private void addShopMarkers() {
		for (Shop shop : shops) {
			ShopClusterItem item = new ShopClusterItem(shop);
			clusterManager.addItem(item);
		}
	}

	/**
	 * May still return null after this call, because ensureMapCreated only schedules the
	 * assignment of map.
	 */
	protected GoogleMap getMap() {
		ensureMapCreated();
		return map;
	}

	/**
	 * Saves the shop and current zoom so a later setupClusterManager can restore this view, then
	 * passes the Shop under the key ExtraShop to a detail fragment that the host activity shows;
	 * the host must be a HomeSlidingMenuActivity for the cast to succeed.
	 */
	public void showShopDetail(ShopClusterItem shop) {
		selectedShop = shop;
		CameraPosition mapCameraPosition = getMap().getCameraPosition();
		savedZoom = mapCameraPosition.zoom;
		Bundle arguments = new Bundle();
		arguments.putSerializable("ExtraShop", shop.getShop());
		Fragment fragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.ShopDetailFragment, arguments);
		((HomeSlidingMenuActivity) getActivity()).showFragment(fragment, 3);
	}

	@Override
	public boolean onClusterClick(Cluster<ShopClusterItem> shopClusterItemCluster) {
		float zoom = getMap().getCameraPosition().zoom + 1;
		getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(shopClusterItemCluster.getPosition(), zoom));
		return true;
	}

	@Override
	public boolean onClusterItemClick(ClusterItem shopClusterItem) {
		return isShopClickConsumed((ShopClusterItem) shopClusterItem);
	}

	/**
	 * Hook that subclasses can override; here every item click is left unconsumed.
	 */
	public boolean isShopClickConsumed(ShopClusterItem shop) {
		return false;
	}

	@Override
	public void onClusterItemInfoWindowClick(ClusterItem shopClusterItem) {
		showShopDetail((ShopClusterItem) shopClusterItem);
	}

	/**
	 * Runs from ShopMapReadyRunnable once map is set. The current-location marker is added before
	 * the ClusterManager takes over the map's listeners, and the shop items are added before the
	 * camera is placed.
	 */
	protected void setupClusterManager() {
		addCurrentLocationMarker();
		clusterManager = new ClusterManager<ShopClusterItem>(getActivity(), getMap());
		clusterManager.setRenderer(new ShopClusterRenderer(getActivity(), getMap(), clusterManager, selectedShop));
		// The MarkerManager delegates info windows per marker collection, so shop markers use the
		// ShopInfoWindowAdapter set on the cluster's collection.
		getMap().setInfoWindowAdapter(clusterManager.getMarkerManager());
		clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new ShopInfoWindowAdapter(getActivity()));
		getMap().setOnCameraChangeListener(clusterManager);
		getMap().setOnMarkerClickListener(clusterManager);
		getMap().setOnInfoWindowClickListener(clusterManager);
		clusterManager.setOnClusterClickListener(this);
		clusterManager.setOnClusterItemClickListener(this);
		clusterManager.setOnClusterItemInfoWindowClickListener(this);
		addShopMarkers();
		// A previously opened shop is restored at the saved zoom without animation; otherwise the
		// default view is used.
		if (selectedShop != null) {
			getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(selectedShop.getPosition(), savedZoom));
		} else {
			moveToItaly();
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The shop list is reloaded every time the view is built.
		shops = shopRepository.getShops();
		// The static view from an earlier creation may still be attached to an old container, so
		// it is removed from that container first.
		if(shopMapView != null) {
			ViewGroup parent = (ViewGroup) shopMapView.getParent();
			if (parent != null) {
				parent.removeView(shopMapView);
			}
		}

		// Inflated with a null root; on InflateException the stack trace is printed and the
		// previous, detached view (or null) is returned.
		try {
			shopMapView = inflater.inflate(Layout.shopmap_fragment, null);
		} catch (InflateException e) {
			e.printStackTrace();
		}

		return shopMapView;
	}

	@Override
	public void onPause() {
		HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
		activity.getSlidingMenu().removeIgnoredView(getActivity().findViewById(ViewIds.map_container_layout));
		Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(ViewIds.map_container_layout);
		if (frag != null) {
			try{
				getFragmentManager().beginTransaction().remove(frag).commit();
				map = null;
			}
			catch (Exception e) {
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Starts map creation again, since onPause cleared map, and registers the container as an
		// ignored view of the sliding menu while the fragment is resumed.
		super.onResume();
		ensureMapCreated();


		((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().addIgnoredView(getActivity().findViewById(ViewIds.map_container_layout));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.setOnClickListener(view, ViewIds.shop_map_italy_imageview, new ShopMapItalyClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.shop_map_current_position_imageview, new ShopMapCurrentPositionClickListener(this));
	}
}
