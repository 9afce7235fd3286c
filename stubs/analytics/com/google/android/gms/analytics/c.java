// Stand-in for Play Services' GoogleAnalytics under its obfuscated name (com.google.android.gms.analytics.c); sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class c {

    private static c instance;

    private final Logger logger = new Logger();

    private c() {
    }

    /** The application-wide instance (GoogleAnalytics.getInstance). */
    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** The analytics logger (GoogleAnalytics.getLogger). */
    public Logger d() {
        return logger;
    }

    /** A tracker for the configuration resource (GoogleAnalytics.newTracker(int)). */
    public l a(int configResId) {
        return new l();
    }
}
