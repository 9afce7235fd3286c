/*
 * Passes the result of a coupon-list call to a CouponListener. After base logging, success
 * triggers onCallDone and failure triggers onCallStatus, each carrying the stored
 * CurrentCouponsCall so the listener can read its header.
 */
package com.jalvefen.smartbip.android.coupons.api;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.coupons.calls.CurrentCouponsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class CurrentCouponsCallback extends LoggingCallListener {
	final CouponApiImpl owner;
	final WeakReference listenerRef;
	final CurrentCouponsCall call;
	
	CurrentCouponsCallback(CouponApiImpl owner, WeakReference listenerRef, CurrentCouponsCall call) {
		super();
		this.owner = owner;
		this.listenerRef = listenerRef;
		this.call = call;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// If the weakly held listener has already been collected, the outcome is discarded.
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallDone(this.call);
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		// Reports the coupon-specific error resource, whereas the abort callback reports the
		// general network error.
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallStatus(StringResourceIds.coupons_network_error, this.call);
	}
}
