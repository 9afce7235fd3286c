/*
 * Receives the result of a generic items request and hands it to the wishlist screen. A finish
 * stores the call's items in the fragment and posts SuggestionResultRunnable; an error posts
 * SuggestionErrorRunnable. Both runnables close the progress dialog given at construction.
 * Finished calls must be GetGenericItemsCall, or the cast throws.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.e.wishlist.request.GetGenericItemsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class WishlistSuggestionCallback extends LoggingCallListener {
	
	final WishlistFragment fragment;
	final ProgressDialog dialog;

	WishlistSuggestionCallback(final WishlistFragment fragment,
			final ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onFinish(AbstractCall call) {
		super.onFinish(call);
		// The loaded generic items with their suggestions go to the fragment before the refresh.
		fragment.suggestions = ((GetGenericItemsCall) call).getItems();

        // The items are stored even when the fragment has no activity; only the UI work is
        // skipped.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new SuggestionResultRunnable(this));
	}

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new SuggestionErrorRunnable(this));
    }
}
