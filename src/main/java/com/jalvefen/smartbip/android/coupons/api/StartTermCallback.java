/*
 * Passes the result of a start-session call to a CouponListener. After base logging, success goes
 * to onCallDone with the stored StartTermCall, whose coupons the listener can read. Failure goes
 * to onCallStatus.
 */
package com.jalvefen.smartbip.android.coupons.api;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.coupons.calls.StartTermCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class StartTermCallback extends LoggingCallListener {
	final CouponApiImpl owner;
	final WeakReference listenerRef;
	final StartTermCall call;
	
	StartTermCallback(CouponApiImpl owner, WeakReference listenerRef, StartTermCall call) {
		super();
		this.owner = owner;
		this.listenerRef = listenerRef;
		this.call = call;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// Delivery is skipped when the weakly held listener has been collected.
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallDone(this.call);
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		// Failure is reported with the coupons_network_error resource id.
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallStatus(StringResourceIds.coupons_network_error, this.call);
	}
}
