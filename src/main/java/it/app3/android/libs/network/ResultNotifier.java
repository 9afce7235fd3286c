/*
 * Runnable that reports a finished call to its listener: onFinish or onError, chosen by the
 * success flag, and then onFinishWithFlag with the same flag.
 */
package it.app3.android.libs.network;

/**
 * Notificatore di finish.
 *
 */
class ResultNotifier implements Runnable {
    final AbstractCall call;
    final boolean success;

    ResultNotifier(final AbstractCall call, final boolean success) {
        this.call = call;
        this.success = success;
    }

    @Override
    public void run() {
        // getListener is read again for each callback; a call with no listener is skipped without
        // any notice.
        if (this.call.getListener() != null) {
            if (this.success) {
                this.call.getListener().onFinish(this.call);
            } else {
                this.call.getListener().onError(this.call);
            }
            this.call.getListener().onFinishWithFlag(this.call, this.success);
        }
    }
}
