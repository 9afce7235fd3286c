package com.jalvefen.smartbip.android.util;

import android.location.Location;

/**
 * Called by both provider listeners with each non-null fix, after the tracker's last location is
 * updated.
 */
public interface LocationCallback {
    /**
     * Callback function for receiving location data
     * @param location the received location
     */
    public void onLocationReceived(Location location);
}
