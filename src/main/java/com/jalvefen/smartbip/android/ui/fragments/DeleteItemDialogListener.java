/*
 * Dialog callback that passes a stored row view and shopping-list item on to
 * ShoplistFragment.saveItem when the dialog is clicked.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.jalvefen.smartbip.android.models.ShoplistItem;

class DeleteItemDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The view and the item are captured when the dialog is built and used unchanged at click
	 * time.
	 */
	final ShoplistFragment fragment;
	final View view;
	final ShoplistItem item;
	
	DeleteItemDialogListener(ShoplistFragment fragment, View view, ShoplistItem item) {
		this.fragment = fragment;
		this.view = view;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.saveItem(view, item);
	}
}
