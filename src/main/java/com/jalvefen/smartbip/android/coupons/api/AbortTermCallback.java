/*
 * Passes the outcome of an abort-session call to a CouponListener. After the base logging listener
 * has handled the event, success goes to onCallDone and failure goes to onCallStatus with the
 * general network_error resource id. Both pass the AbortTermCall stored at construction, not the
 * call argument.
 */
package com.jalvefen.smartbip.android.coupons.api;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.coupons.calls.AbortTermCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class AbortTermCallback extends LoggingCallListener {
	final CouponApiImpl owner;
	final WeakReference listenerRef;
	final AbortTermCall call;
	
	AbortTermCallback(CouponApiImpl owner, WeakReference listenerRef, AbortTermCall call) {
		super();
		this.owner = owner;
		this.listenerRef = listenerRef;
		this.call = call;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// The listener is held weakly, so once it has been garbage collected the result is dropped
		// without notice.
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallDone(this.call);
	}

	@Override
	public void onError(AbstractCall call) {
		super.onError(call);
		if(listenerRef.get() != null)
			((CouponListener) listenerRef.get()).onCallStatus(StringResourceIds.network_error, this.call);
	}
}
