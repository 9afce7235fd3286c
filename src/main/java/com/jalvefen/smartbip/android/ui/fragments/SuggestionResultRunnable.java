/*
 * Handles a finished suggestion request on the UI thread by closing the progress dialog and then
 * reloading the wishlists with a null id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.StringResourceIds;

class SuggestionResultRunnable implements Runnable {

    final WishlistSuggestionCallback callback;

    SuggestionResultRunnable(WishlistSuggestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        // A null result gets the same toast as a failed request, but the reload below runs either
        // way.
        if (callback.fragment.suggestions == null) {
            Toast.makeText(
                    callback.fragment.getActivity(),
                    callback.fragment.getString(StringResourceIds.wishlist_suggestion_error),
                    Toast.LENGTH_SHORT).show();
        }
        callback.fragment.loadWishlists(null);
    }
}
