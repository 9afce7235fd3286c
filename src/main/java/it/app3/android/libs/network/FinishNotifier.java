/*
 * Runnable that AbstractCall posts for an unhandled HTTP method; it calls the listener's
 * onInternalError, if a listener is set.
 */
package it.app3.android.libs.network;

class FinishNotifier implements Runnable {
	final AbstractCall connector;

	FinishNotifier(AbstractCall connector) {
		this.connector = connector;
	}

	public void run() {
		if (this.connector.getListener() != null) {
			this.connector.getListener().onInternalError(this.connector);
		}
	}
}
