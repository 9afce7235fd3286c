/*
 * Callback receiving a smart list; SmartlistLongClickListener calls it on long press.
 */
package com.jalvefen.smartbip.android.dto;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

public interface SmartlistListener {
	public void onSmartlistClick(Smartlist aSmartlist);
}
