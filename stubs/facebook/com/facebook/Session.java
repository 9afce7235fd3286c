// Stand-in for the Facebook SDK 3.x Session (com.facebook.Session). No sign-in happens: a session opens only through
// open(), and there is no active session until setActiveSession is called.
package com.facebook;

import android.content.Context;

public class Session {

    private static Session activeSession;

    private boolean opened;

    public Session(Context context) {
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    /** The active session when one is set; no token is ever cached, so nothing else opens. */
    public static synchronized Session openActiveSessionFromCache(Context context) {
        return activeSession;
    }

    /** Opens the session (what a completed sign-in does). */
    public synchronized void open() {
        opened = true;
    }

    public synchronized boolean isOpened() {
        return opened;
    }

    public synchronized void closeAndClearTokenInformation() {
        opened = false;
    }
}
