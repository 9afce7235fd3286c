/*
 * Reports a network error twice: to the call's own listener and to the queue listener of the
 * CallQueue that ran it, skipping either one that is null.
 */
package it.app3.android.libs.network;

/**
 * Notificatore di network error.
 *
 */
class NetworkErrorNotifier implements Runnable {
    final AbstractCall call;

    NetworkErrorNotifier(final AbstractCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        if (this.call.getListener() != null) {
            this.call.getListener().onNetworkError(this.call);
        }

        if (this.call.executor.getQueueListener() != null) {
            this.call.executor.getQueueListener().onNetworkError(this.call.executor);
        }
    }
}
