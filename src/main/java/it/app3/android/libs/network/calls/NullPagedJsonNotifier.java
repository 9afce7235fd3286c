/*
 * Same as NullJsonNotifier, but for a PagedJsonCall that received no text.
 */
package it.app3.android.libs.network.calls;

class NullPagedJsonNotifier implements Runnable {
    final PagedJsonCall call;

    NullPagedJsonNotifier(final PagedJsonCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        this.call.getListener().onServerError(this.call);
    }
}
