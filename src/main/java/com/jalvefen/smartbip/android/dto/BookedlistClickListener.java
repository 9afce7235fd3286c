/*
 * Forwards a click on a booked-list row to the list adapter's notifyClick, passing the booked-list
 * DTO and the view that was clicked.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class BookedlistClickListener implements View.OnClickListener {
	
	final BookedlistDto bookedlist;
	final DtoListAdapter listener;
	
	BookedlistClickListener(BookedlistDto aBookedList, DtoListAdapter aListener) {
		this.bookedlist = aBookedList;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(bookedlist, v);
	}
}
