/*
 * Turns a tap on the code dialog into a callback: the tapped position indexes the same list the
 * labels were built from, and the entry found there goes to the listener, while a null listener
 * makes the tap a no-op.
 */
package com.jalvefen.smartbip.android.barcode.select.dialog;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;

import java.util.List;

class DialogItemClickListener implements DialogInterface.OnClickListener {

	final DialogCodeSelector owner;
	final CodeChoiceListener listener;
	final List items;

	DialogItemClickListener(DialogCodeSelector owner, CodeChoiceListener listener, List items) {
		 this.owner = owner;
		 this.listener = listener;
		 this.items = items;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		if (this.listener!=null) this.listener.onCodeChosen((BarcodeItem)this.items.get(which));
	}

}
