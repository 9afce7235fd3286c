/*
 * Runnable posted for statuses 500 and above; it calls the listener's onServerError unless the
 * listener is null.
 */
package it.app3.android.libs.network;

class ServerErrorNotifier implements Runnable {
	final AbstractCall connector;

	ServerErrorNotifier(AbstractCall connector) {
		this.connector = connector;
	}

	public void run() {
		if (this.connector.getListener() != null) {
			this.connector.getListener().onServerError(this.connector);
		}
	}
}
