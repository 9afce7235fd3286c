/*
 * Posted by CallQueue.execute before a run. It looks the listener up only when it runs, so a
 * listener set in between is the one told.
 */
package it.app3.android.libs.network;

/**
 * Notificatore di inizio.
 *
 */
class QueueStartNotifier implements Runnable {
    final CallQueue queue;

    QueueStartNotifier(final CallQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        if (this.queue.getQueueListener() != null) {
            this.queue.getQueueListener().onQueueStart(this.queue);
        }
    }
}
