/*
 * Runs on the UI thread after the connection succeeds. It reads the basket id and net price from
 * the shopping session and asks the screen to request payment.
 */
package com.jalvefen.smartbip.android.ui.payment;

class NotCompletedRunnable implements Runnable {

    final NotCompletedCallback activity;

    NotCompletedRunnable(NotCompletedCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int code = activity.activity.shoppingSession.getBasket().getId();
        // If the inner basket is null, the amount falls back to 0. For example, a session basket
        // with id 42 and no inner basket sends 42 with an amount of 0.0.
        double amount = activity.activity.shoppingSession.getBasket().getBasket() != null ? activity.activity
                .shoppingSession.getBasket().getBasket().getNetPrice() : 0d;
        activity.activity.requestPayment(activity.scanner, code, amount);
    }

}
