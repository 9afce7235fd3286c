/*
 * The dialog is closed only when one was given, because the callback may hold null; the wishlists
 * then load for the list id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class WishlistLoadSuccessRunnable implements Runnable {

    final WishlistLoadCallback callback;

    WishlistLoadSuccessRunnable(WishlistLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.dialog != null) {
            callback.dialog.dismiss();
        }
        callback.fragment.loadWishlists(callback.listId);
    }
}
