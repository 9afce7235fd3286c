/*
 * Turns a tap on a dialog list entry into a barcode search on the booked-list scanner, using the
 * tapped index to pick the entry from the names array.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class BookedlistItemClickListener implements DialogInterface.OnClickListener {
	final String[] names;
	final BookedlistScannerActivity activity;

	BookedlistItemClickListener(BookedlistScannerActivity activity_, String[] names_) {
		activity = activity_;
		names = names_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.searchBarcode(names[which]);

	}
}
