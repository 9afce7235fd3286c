/*
 * Callback receiving a smart list item and its new checked state.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;

public interface SmartlistItemCheckedListener {
	public void onSmartlistItemChecked(SmartlistItem aItem, boolean aCheck);
}
