// Stand-in for android-maps-utils' obfuscated cluster (com.google.maps.android.a.a, written a_2 as the map names it):
// a group of items at one position.
package com.google.maps.android.a;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class a_2<T extends ClusterItem> implements Cluster<T> {

    private final LatLng position;
    private final List<T> items;

    public a_2(LatLng position, List<T> items) {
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

    /** The number of items (Cluster.getSize). */
    public int c() {
        return items.size();
    }
}
