// Stand-in for Play Services Maps' GoogleMap (com.google.android.gms.maps.GoogleMap): draws nothing, but keeps the
// camera position and the markers, and calls the listeners when a marker or info window is clicked.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private final Context context;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap(Context context) {
        this.context = context;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    /** Moves the camera; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Removes the marker (what Marker.remove asks of its map). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(markers));
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * A tap on the marker: the marker click listener gets it first; when it does not consume the
     * click, the marker's info window opens. Returns whether the listener consumed it.
     */
    public boolean clickMarker(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        // Only the info window opens when the listener does not consume the click; the library
        // also moves the camera to the marker by default.
        if (!consumed && markers.contains(marker)) {
            showInfoWindow(marker);
        }
        return consumed;
    }

    /** A tap on the open info window of the marker. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Shows the marker's info window (what Marker.showInfoWindow asks of its map). */
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                // The contents are used as the whole window here; the library puts the view from
                // getInfoContents inside its default window frame.
                view = infoWindowAdapter.getInfoContents(marker);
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
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The view of the open info window, or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    public interface InfoWindowAdapter {

        /** The whole info window; null asks for getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The info window's contents, used when getInfoWindow returns null. */
        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {

        /** True when the click is consumed. */
        boolean onMarkerClick(Marker marker);
    }
}
