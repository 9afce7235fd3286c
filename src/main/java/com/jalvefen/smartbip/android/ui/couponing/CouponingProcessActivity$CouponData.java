package com.jalvefen.smartbip.android.ui.couponing;

import com.jalvefen.smartbip.android.models.couponing.Coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Intent payload for the coupon list. The list lives in a static field, so it is not part of the
 * serialized form.
 */
public class CouponingProcessActivity$CouponData implements Serializable {

	private static final long serialVersionUID = -1670809603986473612L;

	private static List<Coupon> coupons;

	public CouponingProcessActivity$CouponData(final List<Coupon> coupons) {
		CouponingProcessActivity$CouponData.coupons = coupons;
	}

	public List<Coupon> getCoupons() {
		return coupons;
	}

}
