/*
 * Runnable posted on HTTP 401, after the auth state is logged; it calls onUnauthorized unless the
 * listener is null.
 */
package it.app3.android.libs.network;

class UnauthorizedNotifier implements Runnable {
	final AbstractCall connector;

	UnauthorizedNotifier(AbstractCall connector) {
		this.connector = connector;
	}

	public void run() {
		if (this.connector.getListener() != null) {
			this.connector.getListener().onUnauthorized(this.connector);
		}
	}
}
