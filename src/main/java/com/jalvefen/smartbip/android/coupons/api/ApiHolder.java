/*
 * Keeps a fixed reference to the CouponApiImpl that created it.
 */
package com.jalvefen.smartbip.android.coupons.api;

class ApiHolder {
	final CouponApiImpl owner;
	
	ApiHolder(CouponApiImpl owner) {
		this.owner = owner;
	}
}
