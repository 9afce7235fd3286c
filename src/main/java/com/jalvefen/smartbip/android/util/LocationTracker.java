/*
 * Keeps one app-wide tracker that subscribes GPS and network listeners to the platform
 * LocationManager and remembers the latest fix. startTracking must run first, because it fetches
 * the manager and registers the enabled providers. The listener classes write lastLocation and
 * read callback directly, so getLastLocation returns whichever provider reported last.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * tracker, get the last known location
 *
 */
public class LocationTracker {
    protected static final String TAG = LocationTracker.class.getSimpleName();
    /**
     * Created lazily by getInstance and then reused by every caller.
     */
    protected static LocationTracker instance = null;

    protected LocationManager locationManager;
    protected Location lastLocation;
    protected LocationCallback callback;


    // minimum time between updates: 3 minutes
    protected final int minTime = 3 * 60 * 1000;

    /**
     * Distance in meters that, with minTime, the listeners are registered with.
     */
    protected final int minDistance = 100;

    protected boolean gpsEnabled = false;
    protected boolean networkEnabled = false;

    private final LocationListener gpsListener;
    LocationListener networkListener;

    private LocationTracker()
    {
	gpsListener = new GpsLocationListener(this);
	networkListener = new NetworkLocationListener(this);
    }

    public static synchronized LocationTracker getInstance()
    {
	if (instance == null)
	{
	    instance = new LocationTracker();
	}
	return instance;
    }


    public boolean startTracking(Context context, boolean useGps)
    {
	boolean success = false;
	// Once a listener is registered, this returns true without registering
	// again. A later useGps value then has no effect.
	if (gpsEnabled || networkEnabled)
	{
	    success = true;
	}
	else
	{
	    // The manager is fetched once, from the first context passed in.
	    if (locationManager == null)
	    {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	    }

	    if (useGps)
	    {
		this.gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	    }
	    else
	    {
		this.gpsEnabled = false;
	    }

	    this.networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	    // With neither provider enabled both flags stay false and false is returned, so a later
	    // call tries again.
	    if (!gpsEnabled && !networkEnabled)
	    {
		// no network provider is enabled
	    }
	    else
	    {
		if (gpsEnabled)
		{
		    // Both providers can be subscribed at once, and both listeners write the same
		    // lastLocation.
		    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, gpsListener);
		}

		if (networkEnabled)
		{
		    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance,
			    networkListener);
		}
		success = true;
	    }
	}
	return success;
    }


    public Location getLastLocation()
    {
	// Null until a listener has received a fix.
	return lastLocation;
    }

    public boolean isAnyProviderEnabled()
    {
	boolean net = false;
	// False until startTracking has set the manager; GPS counts here even when tracking started
	// without it.
	if (locationManager != null)
	{
	    net = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
		    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
	return net;
    }
}
