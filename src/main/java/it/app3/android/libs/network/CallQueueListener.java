/*
 * Default queue listener that only logs each event; CallQueue starts with one, and subclasses
 * override the hooks.
 */
package it.app3.android.libs.network;

import it.app3.android.log.Logger;

public class CallQueueListener {
	public void onQueueFinish(final CallQueue queue) {
		Logger.debug("CallQueueListener", "onQueueFinish");
	}

	public void onQueueStart(final CallQueue queue) {
		Logger.debug("CallQueueListener", "onQueueStart");
	}

	public void onNetworkError(final CallQueue queue) {
		Logger.debug("CallQueueListener", "onNetworkError");
	}
}
