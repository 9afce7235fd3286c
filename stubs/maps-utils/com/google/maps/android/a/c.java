// Stand-in for android-maps-utils' obfuscated ClusterManager base (com.google.maps.android.a.c): keeps the items,
// groups them by distance on screen at the camera's zoom, lets the renderer put them on the map, and routes the map's
// camera, marker click and info window click events to the cluster listeners.
package com.google.maps.android.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c<T extends ClusterItem> implements com.google.android.gms.maps.i, com.google.android.gms.maps.j,
        com.google.android.gms.maps.k {

    /** Items closer than this many pixels at the current zoom share a cluster. */
    private static final double CLUSTER_DISTANCE_PX = 100;
    private static final double TILE_SIZE_PX = 256;

    private final List<T> items = new ArrayList<T>();
    private List<a_2<T>> clusters = new ArrayList<a_2<T>>();
    private com.google.maps.android.a.b.b<T> renderer;
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private h itemClickListener;
    private i itemInfoWindowClickListener;
    private final MarkerCollection markerCollection = new MarkerCollection();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean clusterPending;

    protected c(Context context, com.google.android.gms.maps.c map) {
        renderer = new com.google.maps.android.a.b.b<T>(context, map, this);
    }

    /** Adds an item (addItem); the items are clustered again shortly after. */
    public void a(T item) {
        items.add(item);
        scheduleCluster();
    }

    /** Sets the renderer (setRenderer). */
    public void a(com.google.maps.android.a.b.b<T> renderer) {
        this.renderer.render(Collections.<a_2<T>>emptyList());
        this.renderer = renderer;
        scheduleCluster();
    }

    /** Sets the cluster click listener (setOnClusterClickListener). */
    public void a(ClusterManager.OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    /** Sets the item click listener (setOnClusterItemClickListener). */
    public void a(h listener) {
        this.itemClickListener = listener;
    }

    /** Sets the item info window click listener (setOnClusterItemInfoWindowClickListener). */
    public void a(i listener) {
        this.itemInfoWindowClickListener = listener;
    }

    /** The info window adapter to give the map (getMarkerManager): it asks the item markers' adapter. */
    public com.google.android.gms.maps.h c() {
        return markerCollection;
    }

    /** The collection of item markers (getMarkerCollection). */
    public MarkerCollection a() {
        return markerCollection;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The clusters of the last clustering. */
    public List<a_2<T>> getClusters() {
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
        List<a_2<T>> result = new ArrayList<a_2<T>>();
        for (List<T> cell : cells.values()) {
            double lat = 0;
            double lng = 0;
            for (T item : cell) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            result.add(new a_2<T>(new LatLng(lat / cell.size(), lng / cell.size()), cell));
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

    /** onCameraChange: clusters again for the new zoom. */
    @Override
    public void a(CameraPosition position) {
        cluster();
    }

    /** onMarkerClick: a cluster marker goes to the cluster listener, an item marker to the item listener. */
    @Override
    public boolean a(com.google.android.gms.maps.model.i marker) {
        a_2<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return itemClickListener != null && itemClickListener.a(item);
        }
        return false;
    }

    /** onInfoWindowClick: an item marker's info window goes to the item info window listener. */
    @Override
    public void b(com.google.android.gms.maps.model.i marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.b(item);
        }
    }

    /** The item markers; their info windows come from the adapter set here. */
    public final class MarkerCollection implements com.google.android.gms.maps.h {

        private com.google.android.gms.maps.h adapter;

        MarkerCollection() {
        }

        /** Sets the item markers' info window adapter (setOnInfoWindowAdapter). */
        public void a(com.google.android.gms.maps.h adapter) {
            this.adapter = adapter;
        }

        @Override
        public View a(com.google.android.gms.maps.model.i marker) {
            return owns(marker) ? adapter.a(marker) : null;
        }

        @Override
        public View b(com.google.android.gms.maps.model.i marker) {
            return owns(marker) ? adapter.b(marker) : null;
        }

        private boolean owns(com.google.android.gms.maps.model.i marker) {
            return adapter != null && renderer.getClusterItem(marker) != null;
        }
    }
}
