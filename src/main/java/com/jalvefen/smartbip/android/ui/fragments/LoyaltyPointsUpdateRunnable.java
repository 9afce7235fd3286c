/*
 * Runs on the UI thread after the offers call finishes. It closes the wait dialog and writes the
 * points from the call's Loyalty into the points field; the call must be a LoyaltyCall.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Loyalty;
import com.jalvefen.smartbip.android.profile.calls.LoyaltyCall;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;

class LoyaltyPointsUpdateRunnable implements Runnable {

    final LoyaltyPointsListener listener;
    final AbstractCall call;

    LoyaltyPointsUpdateRunnable(LoyaltyPointsListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        Loyalty loyalty = ((LoyaltyCall) call).getLoyalty();
        // A null Loyalty leaves the points field unchanged, although the dialog has already been
        // closed.
        if (loyalty != null) {
            ViewUtils.setText(listener.fragment.getActivity(), ViewIds.loyalty_points_edittext, loyalty.getPoints());
        }
    }

}
