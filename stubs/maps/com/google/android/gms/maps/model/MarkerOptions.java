// Stand-in for Play Services Maps' MarkerOptions (com.google.android.gms.maps.model.MarkerOptions).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    private a_2 icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(a_2 icon) {
        this.icon = icon;
        return this;
    }

    /** Same as icon(a_2). */
    public MarkerOptions a(a_2 icon) {
        return icon(icon);
    }

    /** Sets the title (MarkerOptions.title). */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    /** Sets the snippet (MarkerOptions.snippet). */
    public MarkerOptions b(String snippet) {
        this.snippet = snippet;
        return this;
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

    public a_2 getIcon() {
        return icon;
    }
}
