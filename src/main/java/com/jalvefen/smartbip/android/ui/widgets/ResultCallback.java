/*
 * Single-method callback whose onDismissed takes no arguments and returns nothing.
 */
package com.jalvefen.smartbip.android.ui.widgets;

public interface ResultCallback {

	public void onDismissed();
}
