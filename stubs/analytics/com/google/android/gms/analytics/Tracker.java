// Stand-in for Play Services' analytics Tracker; hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    /** Sets the screen name for later hits. */
    public void setScreenName(String screenName) {
    }

    /** Sends a hit; the stand-in drops it. */
    public void send(Map<String, String> hit) {
    }
}
