package com.jalvefen.smartbip.android.coupons;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

import java.util.List;

/**
 * Interface for calling coupon backend APIs
 */
public interface CouponApi extends ModuleLifecycle{
	/**
	 * Get the coupons of a user, starting at the given offset
	 */
	void getCurrentCoupons(int offset, String userId, CouponListener listener);
	
	/**
	 * Start a coupon session
	 */
	void startTerm(SecureConnector connector, CouponListener listener);
	
	/**
	 * Aborts a coupon session
	 */
	void abortTerm(Integer shopLane, CouponListener listener);
	
	/**
	 * Process coupons during a session
	 */
	void processTerm(Integer shopLane, List<String> couponIds, CouponListener listener);
}
