// Stand-in for android-maps-utils' DefaultClusterRenderer under its obfuscated name (com.google.maps.android.a.b.b):
// puts one marker per cluster or per item on the map, filled by the overridable hooks.
package com.google.maps.android.a.b;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;
import com.google.maps.android.a.a_2;
import com.google.maps.android.a.c;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b<T extends ClusterItem> {

    /** Clusters with more items than this are drawn as one marker by default. */
    private static final int MIN_CLUSTER_SIZE = 4;

    private final com.google.android.gms.maps.c map;
    private final List<i> markers = new ArrayList<i>();
    private final Map<i, a_2<T>> clusterByMarker = new HashMap<i, a_2<T>>();
    private final Map<i, T> itemByMarker = new HashMap<i, T>();

    public b(Context context, com.google.android.gms.maps.c map, c<T> clusterManager) {
        this.map = map;
    }

    public com.google.android.gms.maps.c getMap() {
        return map;
    }

    /** Replaces the markers of the previous clusters by markers for these (onClustersChanged). */
    public void render(List<a_2<T>> clusters) {
        for (i marker : markers) {
            marker.remove();
        }
        markers.clear();
        clusterByMarker.clear();
        itemByMarker.clear();
        for (a_2<T> cluster : clusters) {
            if (b(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                a(cluster, options);
                i marker = map.addMarker(options);
                markers.add(marker);
                clusterByMarker.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    a(item, options);
                    i marker = map.addMarker(options);
                    markers.add(marker);
                    itemByMarker.put(marker, item);
                    a(item, marker);
                }
            }
        }
    }

    /** The cluster the marker stands for, or null. */
    public a_2<T> getCluster(i marker) {
        return clusterByMarker.get(marker);
    }

    /** The item the marker stands for, or null. */
    public T getClusterItem(i marker) {
        return itemByMarker.get(marker);
    }

    /** Fills the options of a cluster marker (onBeforeClusterRendered). */
    protected void a(a_2<T> cluster, MarkerOptions markerOptions) {
    }

    /** Fills the options of an item marker (onBeforeClusterItemRendered). */
    protected void a(T item, MarkerOptions markerOptions) {
    }

    /** Called once the item's marker is on the map (onClusterItemRendered). */
    protected void a(T item, i marker) {
    }

    /** Whether the cluster is drawn as one marker (shouldRenderAsCluster). */
    protected boolean b(a_2<T> cluster) {
        return cluster.c() > MIN_CLUSTER_SIZE;
    }
}
