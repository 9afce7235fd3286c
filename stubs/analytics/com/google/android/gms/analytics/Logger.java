// Stand-in for Play Services' analytics Logger (the type GoogleAnalytics.getLogger returns); logs nothing.
package com.google.android.gms.analytics;

public class Logger {

    Logger() {
    }

    public void setLogLevel(int level) {
    }
}
