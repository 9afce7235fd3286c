// Stand-in for android-maps-utils' DefaultClusterRenderer:
// puts one marker per cluster or per item on the map, filled by the overridable hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {

    /** Clusters with more items than this are drawn as one marker by default. */
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<Marker, Cluster<T>>();
    private final Map<Marker, T> itemByMarker = new HashMap<Marker, T>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }

    /** Replaces the markers of the previous clusters by markers for these (onClustersChanged). */
    public void render(List<Cluster<T>> clusters) {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        clusterByMarker.clear();
        itemByMarker.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                markers.add(marker);
                clusterByMarker.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    markers.add(marker);
                    itemByMarker.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    /** The cluster the marker stands for, or null. */
    public Cluster<T> getCluster(Marker marker) {
        return clusterByMarker.get(marker);
    }

    /** The item the marker stands for, or null. */
    public T getClusterItem(Marker marker) {
        return itemByMarker.get(marker);
    }

    /** Fills the options of a cluster marker. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** Fills the options of an item marker. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called once the item's marker is on the map. */
    protected void onClusterItemRendered(T item, Marker marker) {
    }

    /** Whether the cluster is drawn as one marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }
}
