// Stand-in for android-maps-utils' obfuscated cluster item type (com.google.maps.android.a.b, written b_2 because
// a.b is also a package): its position is a(), which getPosition() returns.
package com.google.maps.android.a;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public interface b_2 extends ClusterItem {

    LatLng a();

    @Override
    default LatLng getPosition() {
        return a();
    }
}
