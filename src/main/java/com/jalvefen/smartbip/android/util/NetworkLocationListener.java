/*
 * Receives network-provider fixes for LocationTracker, storing each non-null fix as the tracker's
 * last location and passing it to the tracker's callback when one is set.
 */
package com.jalvefen.smartbip.android.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import it.app3.android.log.Logger;

class NetworkLocationListener implements LocationListener {
    final LocationTracker tracker;

    NetworkLocationListener(LocationTracker tracker) {
	this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
	Logger.debug(LocationTracker.TAG, "Refreshing Net LOCATION: " + location);
	// A null fix is logged but otherwise ignored.
	if (location != null) {
	    tracker.lastLocation = location;
	    if (tracker.callback != null) {
		tracker.callback.onLocationReceived(location);
	    }
	}
    }

    /**
     * Status and enable or disable events are ignored; LocationTracker checks providers itself.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
	// example status=0 Status=OUT_OF_SERVICE
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
