// Stand-in for android-maps-utils' ClusterManager.OnClusterItemClickListener under its obfuscated name (com.google.maps.android.a.h).
package com.google.maps.android.a;

import com.google.maps.android.clustering.ClusterItem;

public interface h {

    /** onClusterItemClick; true when the click is consumed. */
    boolean a(ClusterItem item);
}
