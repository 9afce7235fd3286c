/*
 * Runnable that, when run, passes the call to its listener's onInternalError, skipping the
 * callback if the call has no listener.
 */
package it.app3.android.libs.network;

/**
 * Notificatore di internal error.
 *
 */
class InternalErrorNotifier implements Runnable {
    final AbstractCall call;

    InternalErrorNotifier(final AbstractCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        if (this.call.getListener() != null) {
            this.call.getListener().onInternalError(this.call);
        }
    }
}
