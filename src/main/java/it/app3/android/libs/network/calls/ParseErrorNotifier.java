/*
 * Reports a failed entity read as an internal error to the StreamCall's listener, which must be
 * set.
 */
package it.app3.android.libs.network.calls;

class ParseErrorNotifier implements Runnable {
    final StreamCall call;

    ParseErrorNotifier(final StreamCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        this.call.getListener().onInternalError(this.call);
    }
}
