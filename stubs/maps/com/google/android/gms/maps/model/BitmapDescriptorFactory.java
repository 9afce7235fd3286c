// Stand-in for Play Services Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model.BitmapDescriptorFactory).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static a_2 fromResource(int resourceId) {
        return b.a(resourceId);
    }
}
