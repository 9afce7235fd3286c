/*
 * Implements PaymentService by building payment calls, attaching the matching weak-reference
 * callback, and running them on a CallQueue. processPayment and processCode first read the
 * selected card, the user and the store id from SmartBipApplication, and they stop through
 * validateRequest if any of these is missing; processResult skips that check. Timeouts passed to
 * processPayment and processResult are applied to the primary client only around queue execution.
 * Setters write into a PresenterState that start replaces and getLastResult returns.
 */
package com.jalvefen.smartbip.android.presenter.async;

import android.content.Context;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.payment.call.CheckDeviceCall;
import com.jalvefen.smartbip.android.payment.call.PaymentCall;
import com.jalvefen.smartbip.android.payment.call.PaymentCallback;
import com.jalvefen.smartbip.android.payment.call.ProcessPaymentCall;
import com.jalvefen.smartbip.android.payment.call.StartPaymentCall;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServicePinActivity;

import it.app3.android.libs.network.CallQueue;

import java.lang.ref.WeakReference;

public class RequestPresenter implements PaymentService {

	/**
	 * start replaces this object, so a caller holding an earlier one from getLastResult does not
	 * see later setter calls.
	 */
	protected PresenterState state = new PresenterState(this);

	public RequestPresenter() {
	}

	/**
	 * Unlike checkDevice, this path attaches a NetworkRequestCallback, so the result reaches the
	 * view.
	 */
	private CheckDeviceCall prepareRequest(String pan, WeakReference<ResultListener> view) {
		CheckDeviceCall request = createRequest(pan);
		request.setListener(new NetworkRequestCallback(this, view, request));
		return request;
	}

	private ProcessPaymentCall prepareRequest(Integer userId, String token, String transactionId, String pin, Integer sessionId,
											  String pan, WeakReference<ResultListener> view) {
		ProcessPaymentCall request = newRequest(userId, token, transactionId, pin, sessionId, pan);
		request.setListener(new GenericRequestCallback(this, view, request));
		return request;
	}

	private StartPaymentCall prepareServiceRequest(Integer sessionId, Double amount, String merchantName, String pan, String billName, int userId,
												   WeakReference<ResultListener> view) {
		StartPaymentCall request = newServiceRequest(sessionId, amount, merchantName, pan, billName, userId);
		request.setListener(new ServiceRequestCallback(this, view, request));
		return request;
	}

	@Override
	public PaymentCall activateServicePin(PaymentActivateServicePinActivity activity, String pan, PaymentCallback listener) {
		return newPaymentRequest(activity, pan, listener);
	}

	/**
	 * newRequest, newServiceRequest, newPaymentRequest and createRequest are overridable
	 * factories, so a subclass can swap in different call objects while the prepare methods still
	 * attach the callbacks.
	 */
	protected ProcessPaymentCall newRequest(Integer userId, String token, String transactionId, String pin, Integer sessionId,
											String pan) {
		return new ProcessPaymentCall(userId, token, transactionId, pin, sessionId, pan);
	}

	protected StartPaymentCall newServiceRequest(Integer sessionId, Double amount, String merchantName, String pan, String billName, int userId) {
		return new StartPaymentCall(sessionId, amount, merchantName, pan, billName, userId);
	}

	@Override
	public void initialize(Context context) {
	}

	@Override
	public void processPayment(SecureConnector connector, Integer sessionId, Double amount, int connectionTimeout, int socketTimeout,
							   ResultListener view) {
		// Only a weak reference to the view is kept, so pending calls do not keep it alive; the
		// callbacks skip it once it has been collected.
		WeakReference<ResultListener> retView = new WeakReference<ResultListener>(view);
		String token = SmartBipApplication.getPreferences().getSelectedCard();
		User user = SmartBipApplication.loadUser();
		String pan = SmartBipApplication.getPrimaryClient().getConnectionParameters().getStoreId();
		int id = SmartBipApplication.getPreferences().getBasketId();
		// On failure validateRequest has already reported the error to the view, so nothing is
		// queued.
		if (validateRequest(token, user, pan, retView)) {
            CallQueue queue = connector.getQueue();
			queue.add(prepareServiceRequest(sessionId, amount, user.getId(), token, pan, id, retView));
			executeWithSettings(queue, connectionTimeout, socketTimeout);
		}
	}

	@Override
	public void processCode(SecureConnector connector, String token, ResultListener view) {
		WeakReference<ResultListener> retView = new WeakReference<ResultListener>(view);
		String userToken = SmartBipApplication.getPreferences().getSelectedCard();
		User user = SmartBipApplication.loadUser();
		String pan = SmartBipApplication.getPrimaryClient().getConnectionParameters().getStoreId();
		if (validateRequest(userToken, user, pan, retView)) {
            CallQueue queue = connector.getQueue();
			// The token argument becomes the CheckDeviceCall's pan; the selected card, the user
			// and the store id are only checked, not sent.
			queue.add(prepareRequest(token, retView));
			queue.execute();
		}
	}

	@Override
	public void processResult(Integer userId, String token, String transactionId, String pin, Integer sessionId, String pan,
							  int connectionTimeout, int socketTimeout, ResultListener view) {
		WeakReference<ResultListener> retView = new WeakReference<ResultListener>(view);
        // Uses the primary client's queue instead of a connector's queue and performs no login
        // check.
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
		queue.add(prepareRequest(userId, token, transactionId, pin, sessionId, pan, retView));
		executeWithSettings(queue, connectionTimeout, socketTimeout);
	}

	// Runs the queue with the given timeouts (0 keeps the current one) and restores the previous values afterwards.
	private void executeWithSettings(CallQueue queue, int connectionTimeout, int socketTimeout) {
		// The previous values start at 0 but are written back only when the matching argument was
		// nonzero; for example, connectionTimeout 30000 with socketTimeout 0 changes and restores
		// only the connection timeout.
		int prevConnTimeout = 0, prevSocketTimeout = 0;
		if (connectionTimeout != 0) {
			prevConnTimeout = SmartBipApplication.getPrimaryClient().getConnectionTimeout();
			SmartBipApplication.getPrimaryClient().setConnectionTimeout(connectionTimeout);
		}
		if (socketTimeout != 0) {
			prevSocketTimeout = SmartBipApplication.getPrimaryClient().getSocketTimeout();
			SmartBipApplication.getPrimaryClient().setSocketTimeout(socketTimeout);
		}
		// The old values are restored as soon as execute returns, so the override lasts only while
		// this call runs.
		queue.execute();
		if (connectionTimeout != 0) {
			SmartBipApplication.getPrimaryClient().setConnectionTimeout(prevConnTimeout);
		}
		if (socketTimeout != 0) {
			SmartBipApplication.getPrimaryClient().setSocketTimeout(prevSocketTimeout);
		}
	}

	@Override
	public void setContractId(String id) {
		// The contract id is kept in cacheKey and read back through getTransactionId.
		state.cacheKey = id;
	}

	@Override
	public void setActive(boolean active) {
		state.loaded = active;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Checks token, then user, then pan; the first null reports error_user_not_logged with a null
	 * request and returns false, so each call sends at most one error.
	 */
	protected boolean validateRequest(String token, User user, String pan, WeakReference<ResultListener> view) {
		if (token == null) {
			if (view.get() != null) {
				view.get().onError(StringResourceIds.error_user_not_logged, null);
			}
			return false;
		}
		if (user == null) {
			if (view.get() != null) {
				view.get().onError(StringResourceIds.error_user_not_logged, null);
			}
			return false;
		}
		if (pan == null) {
			if (view.get() != null) {
				view.get().onError(StringResourceIds.error_user_not_logged, null);
			}
			return false;
		}
		return true;
	}

	protected PaymentCall newPaymentRequest(PaymentActivateServicePinActivity activity, String pan, PaymentCallback listener) {
		return new PaymentCall(activity, pan, listener);
	}

	@Override
	public void start() {
		// Discards loaded, cacheKey and nextToken together.
		state = new PresenterState(this);
	}

	@Override
	public void setPan(String value) {
		// Stored in nextToken, which getAmount returns.
		state.nextToken = value;
	}

	@Override
	public CheckDeviceCall checkDevice(String pan) {
		// Resets the state, then returns a call that has no listener attached here.
		start();
		return createRequest(pan);
	}

	@Override
	public PresenterState getLastResult() {
		return state;
	}

	protected CheckDeviceCall createRequest(String pan) {
		return new CheckDeviceCall(pan);
	}

}
