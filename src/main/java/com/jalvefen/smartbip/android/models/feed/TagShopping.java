/*
 * A shopping tag that carries the spent total and the number of items, and renders both through a
 * localized format string.
 */
package com.jalvefen.smartbip.android.models.feed;

import android.content.Context;

import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.StringResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class TagShopping extends Tag {
	private static final long serialVersionUID = -8182574064689325441L;
	
	private double total;
	private int itemsCount;

	@Override
	public String describe(Context ctx) {
		// The arguments go in a fixed order, the currency-formatted total first and then the item
		// count, so the pattern must consume them in that order or by position.
		return String.format(
				ctx.getString(StringResourceIds.feed_tag_shopping_desc), 
				CurrencyFormatter.createFormat().format(total),
				itemsCount);
	}

	@Override
	public void fillFromJson(JSONObject json) throws JSONException {
		super.fillFromJson(json);
		// Both keys are required, in addition to "ref" read by the base class.
		total 		= json.getDouble("total"); //$NON-NLS-1$
		itemsCount 	= json.getInt("itemsCount"); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "shopping"; //$NON-NLS-1$
	}

}
