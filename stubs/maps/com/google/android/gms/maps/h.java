// Stand-in for Play Services Maps' GoogleMap.InfoWindowAdapter under its obfuscated name (com.google.android.gms.maps.h).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.i;

public interface h {

    /** The info window's contents (getInfoContents); used when b(marker) returns null. */
    View a(i marker);

    /** The whole info window (getInfoWindow); null asks for a(marker). */
    View b(i marker);
}
