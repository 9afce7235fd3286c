/*
 * CallListener whose every callback only writes to the log under the tag CallListener. Start and
 * finish are logged at debug level and every failure kind at error level.
 */
package it.app3.android.libs.network;

import it.app3.android.log.Logger;

public class LoggingCallListener implements CallListener {
	@Override
	public void onFinish(final AbstractCall call) {
		Logger.debug("CallListener", "onFinish");
	}

	@Override
	public void onFinishWithFlag(final AbstractCall call, final boolean success) {
		Logger.debug("CallListener", "onFinish " + success);
	}

	@Override
	public void onError(final AbstractCall call) {
		Logger.error("CallListener", "onError");
	}

	@Override
	public void onUnauthorized(final AbstractCall call) {
		Logger.error("CallListener", "onUnauthorized");
	}

	@Override
	public void onNetworkError(final AbstractCall call) {
		Logger.error("CallListener", "onNetworkError");
	}

	@Override
	public void onResourceNotFound(final AbstractCall call) {
		Logger.error("CallListener", "onResourceNotFoundError");
	}

	@Override
	public void onInternalError(final AbstractCall call) {
		Logger.error("CallListener", "onInternalError");
	}

	@Override
	public void onServerError(final AbstractCall call) {
		Logger.error("CallListener", "onServerError");
	}

	@Override
	public void onStart(final AbstractCall call) {
		Logger.debug("CallListener", "onStart");
	}

	@Override
	public void onMethodNotAllowed(final AbstractCall call) {
		Logger.error("CallListener", "onMethodNotAllowed");
	}
}
