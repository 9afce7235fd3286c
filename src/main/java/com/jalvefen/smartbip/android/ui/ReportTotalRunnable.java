package com.jalvefen.smartbip.android.ui;

class ReportTotalRunnable implements Runnable {
	final EndShoppingListener outer;

	ReportTotalRunnable(EndShoppingListener endShoppingListener) {
		outer = endShoppingListener;
	}

	@Override
	public void run() {
		int shopLane;
		double couponAmount;

		// The payment starts at the lane where the basket was frozen.
		shopLane = outer.activity.shoppingService.getBasket().getId();

		// Without a basket, a discount of zero is passed on.
		if (outer.activity.shoppingService.getBasket().getBasket() != null)
			couponAmount = outer.activity.shoppingService.getBasket().getBasket().getActualDiscount();
		else
			couponAmount = 0;

		outer.activity.processPayment(outer.session, shopLane, couponAmount);
	}
}
