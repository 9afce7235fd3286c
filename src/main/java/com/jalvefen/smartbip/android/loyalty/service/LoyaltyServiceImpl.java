/*
 * Runs the shop-lane call for the current user on the primary client's queue. fetch gathers the
 * store id, user id and selected card, then builds the request with a ShopLaneCallback that
 * reports to the caller through a weak reference. It then queues and executes the request. The
 * callback records the outcome in loaded.
 */
package com.jalvefen.smartbip.android.loyalty.service;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.loyalty.request.ShopLaneRequest;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

import it.app3.android.libs.network.CallQueue;

import java.lang.ref.WeakReference;

public class LoyaltyServiceImpl implements LoyaltyService {

    protected static final String logTag = LoyaltyServiceImpl.class.getSimpleName();

    /**
     * Package-private so ShopLaneCallback can set it: false before any call, true after a finished
     * call, false after an error.
     */
    boolean loaded;

    protected ShopLaneRequest createRequest(
            final Integer shopId,
            final String customerId,
            final String customerCard,
            WeakReference<ResultListener> listenerWR) {

        final ShopLaneRequest request =
                new ShopLaneRequest(shopId, customerId, customerCard);

        request.setListener(
                new ShopLaneCallback(this, listenerWR));

        return request;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void fetch(final ResultListener listener) {
        // Held weakly so the queued call does not keep the caller alive.
        final WeakReference<ResultListener> weakListener = new WeakReference<ResultListener>(listener);

        final Integer shopId = Integer.valueOf(SmartBipApplication.getPrimaryClient().getConnectionParameters().getStoreId());
        final String customerId = SmartBipApplication.loadUser().getId();
        final String customerCard = SmartBipApplication.getPreferences().getSelectedCard();

        final ShopLaneRequest request =
                createRequest(shopId, customerId, customerCard, weakListener);

        final CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        queue.add(request);
        queue.execute();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, unlike the content module.
        return true;
    }
}
