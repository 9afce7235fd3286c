/*
 * Wishlist listener used by UserLoadTask. When the wishlist sync queue finishes, it refreshes the
 * home screen's UI and does nothing if the login was started from another activity.
 */
package com.jalvefen.smartbip.android.network.requests;

import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.CallQueue;

class UserLoadCallback extends WishlistListener {

    final UserLoadTask task;

    UserLoadCallback(UserLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onQueueFinish(CallQueue queue) {
        if (task.listener.activity instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) task.listener.activity).refreshUi();
        }
    }
}
