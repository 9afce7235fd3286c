package com.jalvefen.smartbip.android.ui.payment;

class NotCompletedRunnable implements Runnable {

    final NotCompletedCallback activity;

    NotCompletedRunnable(NotCompletedCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int code = activity.activity.shoppingSession.getBasket().getId();
        // A basket without a total is retried with an amount of 0.
        double amount = activity.activity.shoppingSession.getBasket().getTotal() != null ? activity.activity
                .shoppingSession.getBasket().getTotal().getValue() : 0d;
        activity.activity.retryPayment(activity.scanner, code, amount);
    }

}
