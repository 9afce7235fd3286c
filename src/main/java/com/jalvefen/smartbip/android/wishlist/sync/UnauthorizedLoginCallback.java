package com.jalvefen.smartbip.android.wishlist.sync;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Adds one behaviour to LoggingCallListener: after the base handling of an unauthorized response,
 * it reports the stored CallQueue to the WishlistListener when a listener is present. All other
 * events keep the base handling.
 */
class UnauthorizedLoginCallback extends LoggingCallListener {
    final WishlistPresenter owner;
    final WishlistListener listener;
    final CallQueue request;

    UnauthorizedLoginCallback(WishlistPresenter owner, WishlistListener listener, CallQueue request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onUnauthorized(AbstractCall call) {
        super.onUnauthorized(call);

        if (listener != null) {
            listener.onUnauthorized(request);
        }
    }
}
