// Stand-in for android-maps-utils' ClusterManager.OnClusterItemInfoWindowClickListener under its obfuscated name (com.google.maps.android.a.i).
package com.google.maps.android.a;

import com.google.maps.android.clustering.ClusterItem;

public interface i {

    /** onClusterItemInfoWindowClick. */
    void b(ClusterItem item);
}
