package com.jalvefen.smartbip.android.coupons.api;

import it.app3.android.libs.network.AbstractCall;

/**
 * Interface for coupon calls to respond to
 */
public interface CouponListener {
	/**
	 * Called when a call fails, with the id of the status message
	 */
	void onCallStatus(int statusResourceId, AbstractCall call);
	
	/**
	 * Called if everything was ok
	 */
	void onCallDone(AbstractCall call);
}
