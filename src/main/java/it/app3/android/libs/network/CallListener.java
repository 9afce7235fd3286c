/*
 * Callbacks through which an AbstractCall reports its lifecycle: start, finish and one method per
 * kind of failure. The notifiers shown invoke onStart, onNetworkError, onInternalError and
 * onServerError.
 */
package it.app3.android.libs.network;

public interface CallListener {
	public void onFinish(AbstractCall call);

	@Deprecated
	public void onFinishWithFlag(AbstractCall call, boolean success);

	public void onError(AbstractCall call);

	public void onUnauthorized(AbstractCall call);

	public void onNetworkError(AbstractCall call);

	public void onResourceNotFound(AbstractCall call);

	public void onInternalError(AbstractCall call);

	public void onServerError(AbstractCall call);

	public void onStart(AbstractCall call);

	public void onMethodNotAllowed(AbstractCall call);
}
