/*
 * Runs AbstractCall objects one at a time, in the order they were added, on the thread that calls
 * execute. Queue start and finish go to a CallQueueListener through post. A run stops at the first
 * call whose execute returns false, and every run ends by clearing whatever calls are left. The
 * running, stopped and enabled flags are plain fields shared by execute, stop and setEnabled.
 */
package it.app3.android.libs.network;

import android.os.Handler;

import it.app3.android.log.Logger;

import java.util.LinkedList;

public class CallQueue {

    private static final String TAG = CallQueue.class.getSimpleName();

    protected boolean synchronous;
    protected NetworkClient client;
    protected LinkedList<AbstractCall> calls = new LinkedList<AbstractCall>();
    protected Handler handler;
    private CallQueueListener queueListener = new CallQueueListener();
    private boolean running;
    private boolean stopped;
    private boolean enabled = true;

    protected CallQueue() {
        this.initHandler();
    }

    /**
     * new Handler() binds to the Looper of the creating thread, so the queue must be built on a
     * thread that has one, or construction throws.
     */
    protected void initHandler() {
        this.handler = new Handler();
    }

    /**
     * The call takes the client current at add time, so a later setClient does not reach calls
     * already queued.
     */
    public void add(final AbstractCall call) {
        Logger.debug(TAG, "add a new call to queue");
        call.client = this.client;
        call.executor = this;
        this.calls.addLast(call);
    }

    public void setQueueListener(final CallQueueListener queueListener) {
        this.queueListener = queueListener;
    }

    public void setClient(final NetworkClient client) {
        this.client = client;
    }

    /**
     * In synchronous mode the runnable runs on a fresh thread and the caller blocks in join until
     * it ends; an interrupt is only logged and ends the wait early.
     */
    protected void post(final Runnable r) {
        if (!this.synchronous) {
            this.handler.post(r);
        } else {
            final Thread t = new Thread(r);
            t.start();

            try {
                t.join();
            } catch (final InterruptedException e) {
                Logger.logException(TAG, e);
            }
        }
    }

    public void setSynchronous(final boolean synchronous) {
        this.synchronous = synchronous;
    }

    public CallQueueListener getQueueListener() {
        return this.queueListener;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void execute() {
        if (!this.enabled) {
            Logger.debug(TAG, "queue is disabled, calls are kept");
            return;
        } else if (this.running) {
            Logger.debug(TAG, "execution of calls is already running");
            return;
        } else {
            this.post(new QueueStartNotifier(this));

            try {
                Logger.debug(TAG, "start syncronous execution of calls");
                this.running = true;
                this.stopped = false;

                // With queued calls A, B and C where B returns false, A and B run, stopped becomes
                // true, and the finally clears C unrun.
                while (!this.calls.isEmpty() && !this.stopped) {
                    final AbstractCall currentCall = this.calls.removeFirst();
                    final boolean success = currentCall.execute();
                    this.stopped = !success;
                }
            } finally {
                Logger.debug(TAG, "syncronous execution finished");
                this.running = false;
                // stop also runs when a call throws; the exception then propagates, so
                // QueueFinishNotifier is posted only on a normal exit.
                this.stop();
            }

            this.post(new QueueFinishNotifier(this));
        }
    }

    public void cancelAll() {
        this.stop();
    }

    public void stop() {
        this.stopped = true;
        this.calls.clear();
    }
}
