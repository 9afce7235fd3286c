// Stand-in for Play Services Maps' GoogleMap (com.google.android.gms.maps.GoogleMap): draws nothing, but keeps the
// camera position and the markers, and calls the listeners when a marker or info window is clicked.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap extends c {

    private final Context context;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private final List<com.google.android.gms.maps.model.i> markers = new ArrayList<com.google.android.gms.maps.model.i>();
    private h infoWindowAdapter;
    private i cameraChangeListener;
    private j infoWindowClickListener;
    private k markerClickListener;
    private com.google.android.gms.maps.model.i infoWindowMarker;
    private View infoWindowView;

    GoogleMap(Context context) {
        this.context = context;
    }

    /** Moves the camera (moveCamera). */
    public void a(CameraUpdate update) {
        moveCamera(update);
    }

    /** Moves the camera (animateCamera; the stand-in does not animate). */
    public void b(CameraUpdate update) {
        moveCamera(update);
    }

    private void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.a(cameraPosition);
        }
    }

    @Override
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    @Override
    public com.google.android.gms.maps.model.i addMarker(MarkerOptions options) {
        com.google.android.gms.maps.model.i marker = new com.google.android.gms.maps.model.i(this, options);
        markers.add(marker);
        return marker;
    }

    @Override
    public void removeMarker(com.google.android.gms.maps.model.i marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    /** The markers on the map, in the order they were added. */
    public List<com.google.android.gms.maps.model.i> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<com.google.android.gms.maps.model.i>(markers));
    }

    /** Sets the info window adapter (setInfoWindowAdapter). */
    public void a(h adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Sets the camera change listener (setOnCameraChangeListener). */
    public void a(i listener) {
        this.cameraChangeListener = listener;
    }

    /** Sets the info window click listener (setOnInfoWindowClickListener). */
    public void a(j listener) {
        this.infoWindowClickListener = listener;
    }

    /** Sets the marker click listener (setOnMarkerClickListener). */
    public void a(k listener) {
        this.markerClickListener = listener;
    }

    /**
     * A tap on the marker: the marker click listener gets it first; when it does not consume the
     * click, the marker's info window opens. Returns whether the listener consumed it.
     */
    public boolean clickMarker(com.google.android.gms.maps.model.i marker) {
        boolean consumed = markerClickListener != null && markerClickListener.a(marker);
        if (!consumed && markers.contains(marker)) {
            showInfoWindow(marker);
        }
        return consumed;
    }

    /** A tap on the open info window of the marker. */
    public void clickInfoWindow(com.google.android.gms.maps.model.i marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.b(marker);
        }
    }

    @Override
    public void showInfoWindow(com.google.android.gms.maps.model.i marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.b(marker);
            if (view == null) {
                view = infoWindowAdapter.a(marker);
            }
        }
        if (view == null) {
            TextView text = new TextView(context);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        infoWindowMarker = marker;
        infoWindowView = view;
    }

    /** The marker whose info window is open, or null. */
    public com.google.android.gms.maps.model.i getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The view of the open info window, or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }
}
