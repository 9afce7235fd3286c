/*
 * Closes the service callback's fragment progress dialog, turns on that fragment's search mode,
 * then refreshes its list, in that order.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class DismissAndRefreshRunnable implements Runnable {
	final ShopsServiceCallback outer;

	DismissAndRefreshRunnable(ShopsServiceCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.fragment.progressDialog.dismiss();
		outer.fragment.searchMode = true;
		outer.fragment.refreshList();
	}
}
