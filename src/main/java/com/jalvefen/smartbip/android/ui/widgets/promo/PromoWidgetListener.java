package com.jalvefen.smartbip.android.ui.widgets.promo;

import android.view.View;

/**
 * Told by PromoWidget when the user pulls an attached list down to refresh it.
 */
public interface PromoWidgetListener {

	/**
	 * @param v the list that was pulled
	 */
	void onAddClicked(View v);
}
