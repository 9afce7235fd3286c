/*
 * Turns a click on a menu row into onMenuAction with the row's action. The call is skipped when
 * the DTO's listener holder, or what its get() returns, is null.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import com.jalvefen.smartbip.android.models.MenuRow;

class MenuRowClickListener implements View.OnClickListener {
	final MenuRowDto dto;
	final MenuRow row;
	
	MenuRowClickListener(MenuRowDto aDto, MenuRow aRow) {
		dto = aDto;
		row = aRow;
	}
	
	@Override
	public void onClick(View v) {
		if (dto.listener != null && dto.listener.get() != null) {
			dto.listener.get().onMenuAction(row.getAction());
		}
	}
}
