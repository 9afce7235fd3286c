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

		amountInCents = outer.activity.shoppingService.getBasket().getTotalInCents();

		// Without a basket, a discount of zero is passed on. The total is always sent in integer
		// cents.
		if (outer.activity.shoppingService.getBasket().getBasket() != null)
			couponAmount = outer.activity.shoppingService.getBasket().getBasket().getActualDiscount();
		else
			couponAmount = 0;

		outer.activity.processPayment(outer.session, amountInCents, couponAmount);
	}
}
