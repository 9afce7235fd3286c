/*
 * Handles a failed suggestion request on the UI thread: it closes the progress dialog, shows a
 * short error toast, then still reloads the wishlists with a null id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.StringResourceIds;

class SuggestionErrorRunnable implements Runnable {

    final WishlistSuggestionCallback callback;

    SuggestionErrorRunnable(WishlistSuggestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.fragment.getActivity(),
                callback.fragment.getString(StringResourceIds.wishlist_suggestion_error),
                Toast.LENGTH_SHORT).show();
        callback.fragment.loadWishlists(null);
    }
}
