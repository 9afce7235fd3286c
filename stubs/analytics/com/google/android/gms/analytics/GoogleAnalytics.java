// Stand-in for Play Services' GoogleAnalytics; sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();

    private GoogleAnalytics() {
    }

    /** The application-wide instance. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    /** A tracker for the configuration resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
