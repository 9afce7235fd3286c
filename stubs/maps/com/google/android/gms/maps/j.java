// Stand-in for Play Services Maps' GoogleMap.OnInfoWindowClickListener under its obfuscated name (com.google.android.gms.maps.j).
package com.google.android.gms.maps;

public interface j {

    /** onInfoWindowClick. */
    void b(com.google.android.gms.maps.model.i marker);
}
