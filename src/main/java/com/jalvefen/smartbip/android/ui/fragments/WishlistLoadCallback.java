/*
 * Follows a wishlist sync queue and moves its results onto the UI thread. When the queue finishes
 * it posts WishlistLoadSuccessRunnable, and loaded generics post WishlistItemsLoadedRunnable; both
 * are dropped once the fragment has no activity. An unauthorized reply schedules
 * WishlistRetryRunnable 500 ms later, which syncs again with login for the same list id.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

import it.app3.android.libs.network.CallQueue;

import java.util.List;

class WishlistLoadCallback extends WishlistListener {

    final WishlistFragment fragment;
    final ProgressDialog dialog;
    final String         listId;

    WishlistLoadCallback(final WishlistFragment fragment, final ProgressDialog dialog,
            final String listId) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.listId = listId;
	}
	
	@Override
	public void onQueueStart(CallQueue queue) {
		super.onQueueStart(queue);
	}
	
	@Override
    public void onQueueFinish(CallQueue queue) {
		super.onQueueFinish(queue);
		
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new WishlistLoadSuccessRunnable(this));
	}

	@Override
	public void onGenericsWithSuggestionsLoaded(List<WishlistGenericItem> items) {
		super.onGenericsWithSuggestionsLoaded(items);
		if (fragment.getActivity() == null) return;
		fragment.getActivity().runOnUiThread(new WishlistItemsLoadedRunnable(this, items));
	}
	
	@Override
	public void onUnauthorized(CallQueue queue) {
		super.onUnauthorized(queue);
		
		// Posted on the fragment's view rather than its activity, so the view must still exist at
		// this point.
		fragment.getView().postDelayed(new WishlistRetryRunnable(this), 500);
	}
}
