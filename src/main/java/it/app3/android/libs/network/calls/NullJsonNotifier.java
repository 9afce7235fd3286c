/*
 * Turns a missing JSON response text into onServerError on the call's listener, which must be set.
 */
package it.app3.android.libs.network.calls;

/**
 * Notificatore di json nullo.
 *
 */
class NullJsonNotifier implements Runnable {
    final JsonResponseCall call;

    NullJsonNotifier(final JsonResponseCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        this.call.getListener().onServerError(this.call);
    }
}
