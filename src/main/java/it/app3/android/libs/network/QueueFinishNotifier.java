package it.app3.android.libs.network;

/**
 * Notificatore di termine.
 *
 */
class QueueFinishNotifier implements Runnable {
    final CallQueue queue;

    QueueFinishNotifier(final CallQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        if (this.queue.getQueueListener() != null) {
            this.queue.getQueueListener().onQueueFinish(this.queue);
        }
    }
}
