/*
 * Single-method callback whose onSelected takes no arguments and returns nothing.
 */
package com.jalvefen.smartbip.android.ui.widgets;

public interface SelectionCallback {

	public void onSelected();
}
