/*
 * Reports a failed stream read as a network error to the call's listener and to its executor's
 * queue listener; both must be set.
 */
package it.app3.android.libs.network.calls;

class IoErrorNotifier implements Runnable {
    final StreamCall call;

    IoErrorNotifier(final StreamCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        this.call.getListener().onNetworkError(this.call);
        this.call.executor.getQueueListener().onNetworkError(this.call.executor);
    }
}
