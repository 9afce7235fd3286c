// Stand-in for android-maps-utils' ClusterManager (com.google.maps.android.clustering.ClusterManager); the work is in a.c.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class ClusterManager<T extends ClusterItem> extends com.google.maps.android.a.c<T> {

    public ClusterManager(Context context, GoogleMap map) {
        super(context, map);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {

        /** True when the click is consumed. */
        boolean onClusterClick(Cluster<T> cluster);
    }
}
