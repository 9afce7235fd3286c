// Stand-in for android-maps-utils' ClusterManager: keeps the items,
// groups them by distance on screen at the camera's zoom, lets the renderer put them on the map, and routes the map's
// camera, marker click and info window click events to the cluster listeners.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {

    /** Items closer than this many pixels at the current zoom share a cluster. */
    private static final double CLUSTER_DISTANCE_PX = 100;
    private static final double TILE_SIZE_PX = 256;

    private final List<T> items = new ArrayList<T>();
    private List<Cluster<T>> clusters = new ArrayList<Cluster<T>>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener itemClickListener;
    private OnClusterItemInfoWindowClickListener itemInfoWindowClickListener;
    private final MarkerCollection markerCollection = new MarkerCollection();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean clusterPending;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<T>(context, map, this);
    }

    /** Adds an item; the items are clustered again shortly after. */
    public void addItem(T item) {
        items.add(item);
        scheduleCluster();
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.render(Collections.<Cluster<T>>emptyList());
        this.renderer = renderer;
        scheduleCluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener listener) {
        this.itemInfoWindowClickListener = listener;
    }

    /** The info window adapter to give the map: it asks the item markers' adapter. */
    public GoogleMap.InfoWindowAdapter getMarkerManager() {
        return markerCollection;
    }

    /** The collection of item markers. */
    public MarkerCollection getMarkerCollection() {
        return markerCollection;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The clusters of the last clustering. */
    public List<Cluster<T>> getClusters() {
        return Collections.unmodifiableList(clusters);
    }

    /** Groups the items at the camera's zoom and hands the clusters to the renderer. */
    public void cluster() {
        clusterPending = false;
        double worldPx = TILE_SIZE_PX * Math.pow(2, renderer.getMap().getCameraPosition().zoom);
        Map<String, List<T>> cells = new LinkedHashMap<String, List<T>>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude + 180) / 360 * worldPx;
            double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldPx;
            String key = (long) Math.floor(x / CLUSTER_DISTANCE_PX) + ":" + (long) Math.floor(y / CLUSTER_DISTANCE_PX);
            List<T> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<T>();
                cells.put(key, cell);
            }
            cell.add(item);
        }
        List<Cluster<T>> result = new ArrayList<Cluster<T>>();
        for (List<T> cell : cells.values()) {
            double lat = 0;
            double lng = 0;
            for (T item : cell) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            result.add(new StaticCluster<T>(new LatLng(lat / cell.size(), lng / cell.size()), cell));
        }
        clusters = result;
        renderer.render(result);
    }

    private void scheduleCluster() {
        if (!clusterPending) {
            clusterPending = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (clusterPending) {
                        cluster();
                    }
                }
            });
        }
    }

    /** Clusters again for the new zoom. */
    @Override
    public void onCameraChange(CameraPosition position) {
        cluster();
    }

    /** A cluster marker goes to the cluster listener, an item marker to the item listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    /** An item marker's info window goes to the item info window listener. */
    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    /** The item markers; their info windows come from the adapter set here. */
    public final class MarkerCollection implements GoogleMap.InfoWindowAdapter {

        private GoogleMap.InfoWindowAdapter adapter;

        MarkerCollection() {
        }

        /** Sets the item markers' info window adapter. */
        public void setOnInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return owns(marker) ? adapter.getInfoContents(marker) : null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return owns(marker) ? adapter.getInfoWindow(marker) : null;
        }

        private boolean owns(Marker marker) {
            return adapter != null && renderer.getClusterItem(marker) != null;
        }
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        /** True when the click is consumed. */
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener {
        /** True when the click is consumed. */
        boolean onClusterItemClick(ClusterItem item);
    }

    public interface OnClusterItemInfoWindowClickListener {
        void onClusterItemInfoWindowClick(ClusterItem item);
    }
}
