/*
 * Closes the service callback's fragment progress dialog and refreshes its list, leaving the
 * fragment's search mode as it was.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class DismissAndReloadRunnable implements Runnable {
	final ShopsServiceCallback outer;

	DismissAndReloadRunnable(ShopsServiceCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.fragment.progressDialog.dismiss();
		outer.fragment.refreshList();
	}
}
