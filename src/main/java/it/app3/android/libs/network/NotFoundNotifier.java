/*
 * Runnable posted on an HTTP 404; it calls the listener's onResourceNotFound, skipping a null
 * listener.
 */
package it.app3.android.libs.network;

class NotFoundNotifier implements Runnable {
	final AbstractCall connector;

	NotFoundNotifier(AbstractCall connector) {
		this.connector = connector;
	}

	public void run() {
		if (this.connector.getListener() != null) {
			this.connector.getListener().onResourceNotFound(this.connector);
		}
	}
}
