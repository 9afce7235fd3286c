package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;

/**
 * This interface notifies clicks on menu rows.
 *
 */
public interface MenuActionListener {
	
	/**
	 * A menu action has to be delivered/notified
	 * @param aAction action
	 */
	public void onMenuAction(MenuAction aAction);
}
