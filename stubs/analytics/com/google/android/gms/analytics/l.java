// Stand-in for Play Services' analytics Tracker under its obfuscated name (com.google.android.gms.analytics.l); hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class l {

    l() {
    }

    /** Sets the screen name for later hits (Tracker.setScreenName). */
    public void a(String screenName) {
    }

    /** Sends a hit (Tracker.send); the stand-in drops it. */
    public void a(Map<String, String> hit) {
    }
}
