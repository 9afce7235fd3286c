// Stand-in for Play Services Maps' BitmapDescriptor; the map draws nothing, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
