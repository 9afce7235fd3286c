/*
 * Runnable that calls onStart on the call's listener when run, and does nothing when the call has
 * no listener.
 */
package it.app3.android.libs.network;

/**
 * Notifica la call listener dell'avvio dell'esecuzione.
 *
 */
class StartNotifier implements Runnable {
    final AbstractCall call;

    StartNotifier(final AbstractCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        if (this.call.getListener() != null) {
            this.call.getListener().onStart(this.call);
        }
    }
}
