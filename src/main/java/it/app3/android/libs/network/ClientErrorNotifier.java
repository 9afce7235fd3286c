package it.app3.android.libs.network;

/**
 * Posted for any 4xx status, calling onMethodNotAllowed; does nothing without a listener.
 */
class ClientErrorNotifier implements Runnable {
	final AbstractCall connector;

	ClientErrorNotifier(AbstractCall connector) {
		this.connector = connector;
	}

	public void run() {
		if (this.connector.getListener() != null) {
			this.connector.getListener().onMethodNotAllowed(this.connector);
		}
	}
}
