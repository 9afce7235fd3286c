/*
 * Builds menu-row and shopped-item DTOs by calling their constructors directly, giving DtoFactory
 * a plain implementation with no caching or extra setup.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.MenuRow;
import com.jalvefen.smartbip.android.models.ShoppedItem;

public class DefaultDtoFactory implements DtoFactory {

	@Override
	public MenuRowDto createMenuRowDto(MenuRow aRow, MenuActionListener aListener) {
		return new MenuRowDto(aRow, aListener);
	}

	@Override
	public ShoppedItemDto createShoppedItemDto(ShoppedItem aItem) {
		return new ShoppedItemDto(aItem);
	}
}
