// Stand-in for Play Services' HitBuilders.ScreenViewBuilder under its obfuscated name (com.google.android.gms.analytics.f).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class f {

    public f() {
    }

    /** Builds the hit (build). */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "screenview");
        return hit;
    }
}
