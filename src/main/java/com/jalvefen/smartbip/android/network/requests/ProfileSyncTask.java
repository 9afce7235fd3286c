/*
 * Runnable started after a Facebook login that asks the dispatcher's shop service to load shops
 * for the user's favorite shop id, with no callback.
 */
package com.jalvefen.smartbip.android.network.requests;

import com.jalvefen.smartbip.android.models.User;

class ProfileSyncTask implements Runnable {

    final ActivityRequestListener listener;
    final User user;

    ProfileSyncTask(ActivityRequestListener listener, User user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void run() {
        listener.rdp.preferences.loadShops(user.getFavoriteShopId(), true, null);
    }
}
