/*
 * Runs on the UI thread after the flyers request finishes. It closes the wait dialog, makes the
 * first flyer of the result the fragment's selected flyer and reveals the rewards catalog layout.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.content.request.FlyerRequest;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class FlyersUpdateRunnable implements Runnable {

    final FlyersListener listener;
    final AbstractCall call;

    FlyersUpdateRunnable(FlyersListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        // The call handed over by FlyersListener must be a FlyerRequest for this cast to hold.
        List<Flyer> flyers = ((FlyerRequest) call).getFlyers();
        // With an empty list, selectedFlyer keeps its old value (null on a fresh fragment) and the
        // layout's visibility is not touched.
        if (!flyers.isEmpty()) {
            listener.fragment.selectedFlyer = flyers.get(0);
            ViewUtils.setVisible(listener.fragment.getActivity(), ViewIds.loyalty_rewards_catalog_layout, true);
        }
    }

}
