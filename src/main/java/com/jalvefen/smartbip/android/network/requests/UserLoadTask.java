/*
 * Runnable started after login that syncs the user's wishlists for their favorite shop through the
 * dispatcher's wishlist service, refreshing the UI when done.
 */
package com.jalvefen.smartbip.android.network.requests;

import com.jalvefen.smartbip.android.models.User;

class UserLoadTask implements Runnable {

    final ActivityRequestListener listener;
    final User user;

    UserLoadTask(ActivityRequestListener listener, User user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void run() {
        listener.rdp.userManager.syncWishlists(listener.activity, user.getFavoriteShopId(), null,
                new UserLoadCallback(this));
    }
}
