// Stand-in for Play Services Maps' GoogleMap.OnCameraChangeListener under its obfuscated name (com.google.android.gms.maps.i).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface i {

    /** onCameraChange. */
    void a(CameraPosition position);
}
