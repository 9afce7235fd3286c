/*
 * Posted by CallQueue.execute after a run ends. It passes onQueueFinish to the listener taken at
 * construction rather than the queue's current one, and does nothing when that listener is null.
 */
package it.app3.android.libs.network;

/**
 * Notificatore di termine.
 *
 */
class QueueFinishNotifier implements Runnable {
    final CallQueue queue;
    // The listener of the run that ended, taken when it ends: one that a new run sets meanwhile
    // (a login's sync set while the login call's end is still to be told) waits for its own run.
    final CallQueueListener listener;

    QueueFinishNotifier(final CallQueue queue) {
        this.queue = queue;
        this.listener = queue.getQueueListener();
    }

    @Override
    public void run() {
        if (this.listener != null) {
            this.listener.onQueueFinish(this.queue);
        }
    }
}
