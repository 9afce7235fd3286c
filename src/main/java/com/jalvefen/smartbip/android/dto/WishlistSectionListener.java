/*
 * Flips a toggled state and reports it; wishlist rows read isToggled as edit mode.
 */
package com.jalvefen.smartbip.android.dto;

public interface WishlistSectionListener {
	public void onToggle();
	public boolean isToggled();
}
