/*
 * Background step that starts both loyalty requests one after the other. The offers load reports
 * to LoyaltyPointsListener and the preview flyers fetch reports to FlyersListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoyaltyLoadRunnable implements Runnable {

    final LoyaltyFragment fragment;

    LoyaltyLoadRunnable(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.session.loadOffers(fragment.loyaltyCallback);
        fragment.flyerService.fetchPreviewFlyers(fragment.flyersCallback);
    }

}
