// Stand-in for the obfuscated base of Play Services Maps' GoogleMap (com.google.android.gms.maps.c): the marker layer
// that markers and the cluster renderer talk to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;

public abstract class c {

    public abstract i addMarker(MarkerOptions options);

    public abstract CameraPosition getCameraPosition();

    /** Removes the marker (what Marker.remove asks of its map). */
    public abstract void removeMarker(i marker);

    /** Shows the marker's info window (what Marker.showInfoWindow asks of its map). */
    public abstract void showInfoWindow(i marker);
}
