// Stand-in for Play Services Maps' Marker under its obfuscated name (com.google.android.gms.maps.model.i).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.c;

public final class i {

    private final c map;
    private final LatLng position;
    private final String title;
    private final String snippet;

    public i(c map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The title (Marker.getTitle). */
    public String c() {
        return title;
    }

    /** Shows this marker's info window (Marker.showInfoWindow). */
    public void d() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
