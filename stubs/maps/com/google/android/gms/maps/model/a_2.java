// Stand-in for Play Services Maps' BitmapDescriptor under its obfuscated name (model.a, written a_2); the map draws nothing, so it holds nothing.
package com.google.android.gms.maps.model;

public final class a_2 {

    a_2() {
    }
}
