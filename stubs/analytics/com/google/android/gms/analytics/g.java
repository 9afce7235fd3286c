// Stand-in for Play Services' HitBuilders.EventBuilder under its obfuscated name (com.google.android.gms.analytics.g).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {

    private final Map<String, String> hit = new HashMap<String, String>();

    public g() {
        hit.put("&t", "event");
    }

    /** Sets the category (setCategory). */
    public g a(String category) {
        hit.put("&ec", category);
        return this;
    }

    /** Sets the action (setAction). */
    public g b(String action) {
        hit.put("&ea", action);
        return this;
    }

    /** Builds the hit (build). */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
