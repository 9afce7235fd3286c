/*
 * Applies a finished promo page request to the screen held by the owning callback: it closes the
 * wait dialog, updates the paging counters, merges the promos and redraws the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.promotions.calls.PromoListCall;

import it.app3.android.libs.network.AbstractCall;

class ListUpdateRunnable implements Runnable {
	final NextPageCallback owner;
	final AbstractCall call;

	ListUpdateRunnable(NextPageCallback owner, AbstractCall call) {
		this.owner = owner;
		this.call = call;
	}

	@Override
	public void run() {
		if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isShowing()) owner.fragment.progressDialog.dismiss();

		owner.fragment.totalCount= ((PromoListCall) call).getTotal();
		// The next request starts right after this page: offset 20 with a page size of 10 gives
		// 30.
		owner.fragment.nextOffset =	((PromoListCall) call).getOffset()	+ ((PromoListCall) call).getPageSize();

		// On reload the old promos are dropped first, and the list scrolls back to the top once it
		// has been redrawn.
		if (owner.fragment.reloading) owner.fragment.promos.clear();

		for (Promo p : ((PromoListCall) call).getPromos()) {
			owner.fragment.promos.add(p);
		}
		owner.fragment.appStorage.setDirty(false);

		owner.fragment.showPromos();

		if (owner.fragment.reloading) owner.fragment.listView.setSelection(0);

	}
}
