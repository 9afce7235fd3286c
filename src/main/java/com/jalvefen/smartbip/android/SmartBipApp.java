/*
 * Overrides the two server getters so a system property can replace each value, falling back to
 * the superclass result when the property is absent.
 */
package com.jalvefen.smartbip.android;

/**
 * The application the manifest names. The fallback server's address is a setting: the system
 * properties smartbip.server.host and smartbip.server.port, defaulting to the app's own values.
 */
public class SmartBipApp extends SmartBipApplication {

    @Override
    public String getServerHost() {
        return System.getProperty("smartbip.server.host", super.getServerHost());
    }

    @Override
    public int getServerPort() {
        // Integer.getInteger also returns the superclass port when the property is set but
        // Integer.decode can't parse it, for example "abc".
        return Integer.getInteger("smartbip.server.port", super.getServerPort());
    }
}
