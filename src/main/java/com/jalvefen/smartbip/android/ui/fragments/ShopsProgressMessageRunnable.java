package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;

/**
 * Runnable that rewrites the text of the shops download progress dialog. Page and total are
 * captured when it is built, so a runnable that runs late still shows the numbers of its own page.
 */
class ShopsProgressMessageRunnable implements Runnable {

	final ShopsServiceCallback callback;
	final int page;
	final int total;
	
	ShopsProgressMessageRunnable(ShopsServiceCallback callback, int page, int total) {
		this.callback = callback;
		this.page = page;
		this.total = total;
	}
	
	@Override
	public void run() {
		// The format takes page, then total, in that order: page 2 of 5 fills the placeholders
		// with 2 and 5.
		callback.fragment.progressDialog.setMessage(String.format(callback.fragment.getString(StringResourceIds.shop_downloading_page_of), page, total));
	}
	
}
