// Stand-in for android-maps-utils' StaticCluster: a group of items at one position.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StaticCluster<T extends ClusterItem> implements Cluster<T> {

    private final LatLng position;
    private final List<T> items;

    public StaticCluster(LatLng position, List<T> items) {
        this.position = position;
        this.items = items;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
