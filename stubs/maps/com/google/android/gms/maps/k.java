// Stand-in for Play Services Maps' GoogleMap.OnMarkerClickListener under its obfuscated name (com.google.android.gms.maps.k).
package com.google.android.gms.maps;

public interface k {

    /** onMarkerClick; true when the click is consumed. */
    boolean a(com.google.android.gms.maps.model.i marker);
}
