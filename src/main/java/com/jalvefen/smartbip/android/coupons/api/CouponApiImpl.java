/*
 * Turns each CouponApi request into a queued network call. A protected new* factory creates the
 * call, and a private build* method attaches a callback that passes the result to the caller's
 * listener through a weak reference. The public method then adds the call to a CallQueue and
 * executes it. The requests use different queues: the active client's queue for coupon lists, the
 * connector's queue for starting a session, and the primary client's queue for abort and process.
 */
package com.jalvefen.smartbip.android.coupons.api;

import android.content.Context;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.coupons.calls.AbortTermCall;
import com.jalvefen.smartbip.android.coupons.calls.CurrentCouponsCall;
import com.jalvefen.smartbip.android.coupons.calls.ProcessTermCall;
import com.jalvefen.smartbip.android.coupons.calls.StartTermCall;

import it.app3.android.libs.network.CallQueue;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implementation of coupon session calls
 */
public class CouponApiImpl implements CouponApi {

	protected static final String TAG = CouponApiImpl.class.getSimpleName();

	/**
	 * Null until initialize creates it; the holder points back to this instance.
	 */
	protected ApiHolder holder;
	
	/**
	 * Builds new call for current coupons
	 */
	private CurrentCouponsCall buildCurrentCoupons(int offset, String userId, WeakReference<CouponListener> listenerRef){
		CurrentCouponsCall call = newCurrentCoupons(offset, userId);
		// The callback also stores the call itself and hands that typed call to the listener,
		// instead of the object the network layer reports.
		call.setListener(new CurrentCouponsCallback(this, listenerRef, call));
		return call;
	}
	
	/**
	 * Builds new call to start session
	 */
	private StartTermCall buildStart(Integer shopLane, String customerId, String customerCard, String storeId, int basketId, WeakReference<CouponListener> listenerRef){
		StartTermCall call = newStartCall(shopLane, customerId, customerCard, storeId, basketId);
		call.setListener(new StartTermCallback(this, listenerRef, call));
		return call;
	}
	
	/**
	 * Builds new call to abort session
	 */
	private AbortTermCall buildAbort(Integer shopLane, WeakReference<CouponListener> listenerRef){
		AbortTermCall call = newAbortCall(shopLane);
		call.setListener(new AbortTermCallback(this, listenerRef, call));
		return call;
	}
	
	/**
	 * Builds new call to process coupons during a session
	 */
	private ProcessTermCall buildProcess(Integer shopLane, List<String> couponIds, WeakReference<CouponListener> listenerRef){
		ProcessTermCall call = newProcessCall(shopLane, couponIds);
		call.setListener(new ProcessTermCallback(this, listenerRef, call));
		return call;
	}

	/**
	 * Instantiate a CurrentCouponsCall
	 */
	protected CurrentCouponsCall newCurrentCoupons(int offset, String userId) {
		// Each new* factory is protected and can be overridden; the build* methods always create
		// calls through them, so an overriding call type still gets the standard callback.
		return new CurrentCouponsCall(offset, userId);
	}
	
	/**
	 * Instantiate a StartTermCall
	 */
	protected StartTermCall newStartCall(Integer shopLane, String customerId, String customerCard, String storeId, int basketId) {
		return new StartTermCall(shopLane, customerId, customerCard, storeId, basketId);
	} 
	
	/**
	 * Instantiate an AbortTermCall
	 */
	protected AbortTermCall newAbortCall(Integer shopLane){
		return new AbortTermCall(shopLane);
	}
	
	/**
	 * Instantiate an ProcessTermCall
	 */
	protected ProcessTermCall newProcessCall(Integer shopLane, List<String> couponIds){
		return new ProcessTermCall(shopLane, couponIds);
	}

	/**
	 * Interface to get the coupons of a user
	 */
	@Override
	public void getCurrentCoupons(int offset, String userId, CouponListener listener) {
		// Wrapping the listener weakly means the queued call does not keep it reachable; if it is
		// collected before the response arrives, no notification is made.
		WeakReference<CouponListener> listenerRef = new WeakReference<CouponListener>(listener);
		CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
		// The queue is looked up on every request, so it follows whichever client getActiveClient
		// returns at that moment.
		queue.add(buildCurrentCoupons(offset, userId, listenerRef));
		queue.execute();
	}
	
	/**
	 * Module initializer
	 */
	@Override
	public void initialize(Context context) {
		holder = new ApiHolder(this);
	}
	

	/**
	 * Interface to start a coupons session
	 */
	@Override
	public void startTerm(SecureConnector connector, CouponListener listener) {
		WeakReference<CouponListener> listenerRef = new WeakReference<CouponListener>(listener);
			CallQueue queue = connector.getQueue();
			// All session parameters are read now: shop lane and store id from the connector's
			// connection parameters, customer id from the loaded user, and card and basket id from
			// preferences. StartTermCall serializes them in its constructor, so later changes to
			// these sources do not affect this call.
			queue.add(buildStart(connector.getConnectionParameters().getShopLane(), SmartBipApplication.loadUser().getId(), SmartBipApplication.getPreferences().getSelectedCard(), connector.getConnectionParameters().getStoreId(), SmartBipApplication.getPreferences().getBasketId(), listenerRef));
			queue.execute();
	} 

	/**
	 * Interface to abort a previously started session 
	 */
	@Override
	public void abortTerm(Integer shopLane, CouponListener listener) {
		WeakReference<CouponListener> listenerRef = new WeakReference<CouponListener>(listener);
		// Abort and process go through the primary client's queue rather than the connector's
		// queue that startTerm uses.
		CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
		queue.add(buildAbort(shopLane, listenerRef));
		queue.execute();
	}
	
	/**
	 * Interface for processing one ore more coupons
	 */
	@Override
	public void processTerm(Integer shopLane, List<String> couponIds, CouponListener listener){
		WeakReference<CouponListener> listenerRef = new WeakReference<CouponListener>(listener);
		CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
		queue.add(buildProcess(shopLane, couponIds, listenerRef));
		queue.execute();
	}

	@Override
	public boolean isEnabled() {
		// The coupon module reports itself enabled unconditionally.
		return true;
	}

}
