package com.jalvefen.smartbip.android.ui;

class ReportTotalRunnable implements Runnable {
	final EndShoppingListener outer;

	ReportTotalRunnable(EndShoppingListener endShoppingListener) {
		outer = endShoppingListener;
	}

	@Override
	public void run() {
		int amountInCents;
		double couponAmount;

		amountInCents = outer.activity.shoppingService.getCurrentShopping().getTotalInCents();

		// Without a coupon, a discount of zero is passed on. The total is always sent in integer
		// cents.
		if (outer.activity.shoppingService.getCurrentShopping().getCoupon() != null)
			couponAmount = outer.activity.shoppingService.getCurrentShopping().getCoupon().getAmount();
		else
			couponAmount = 0;

		outer.activity.processPayment(outer.session, amountInCents, couponAmount);
	}
}
