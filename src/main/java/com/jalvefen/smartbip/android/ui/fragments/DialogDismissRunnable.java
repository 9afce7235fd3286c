/*
 * Closes the progress dialog of a RequestListener, then has its fragment refresh the basket view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class DialogDismissRunnable implements Runnable {

	final RequestListener request;
	
	DialogDismissRunnable(RequestListener request) {
		this.request = request;
	}
	
	@Override
	public void run() {
		request.progressDialog.dismiss();
		request.fragment.updateBasketView();
	}
}
