/*
 * Declares how menu-row DTOs, which carry a MenuActionListener, and shopped-item DTOs are created
 * from their model objects.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.MenuRow;
import com.jalvefen.smartbip.android.models.ShoppedItem;

public interface DtoFactory {
	public MenuRowDto createMenuRowDto(MenuRow aRow, MenuActionListener aListener);
	public ShoppedItemDto createShoppedItemDto(ShoppedItem aItem);
}
