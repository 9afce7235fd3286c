/*
 * On long press, passes the DTO's smart list to its SmartlistListener when one is set. Returning
 * true also keeps a normal click from following.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

class SmartlistLongClickListener implements View.OnLongClickListener {
	
	final SmartlistDto dto;
	
	SmartlistLongClickListener(SmartlistDto aDto) {
		dto = aDto;
	}
	
	@Override
	public boolean onLongClick(View v) {
		if (dto.listener != null && dto.listener.get() != null) {
			dto.listener.get().onSmartlistClick(dto.getItem());
		}
		
		// Consume event
		return true;
	}
}
