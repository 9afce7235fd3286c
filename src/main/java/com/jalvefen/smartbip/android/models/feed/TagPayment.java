/*
 * A payment tag that carries the paid total and renders it through a localized format string.
 */
package com.jalvefen.smartbip.android.models.feed;

import android.content.Context;

import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.StringResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class TagPayment extends Tag {
	private static final long serialVersionUID = -3748923597615490052L;
	
	private double total;

	@Override
	public String describe(Context ctx) {
		// The string resource is used as a format pattern with one argument, the total formatted
		// as currency. A new currency format is created on every call.
		return String.format(
			ctx.getString(StringResourceIds.feed_tag_payment_desc), 
			CurrencyFormatter.createFormat().format(total)
		);
	}

	@Override
	public void fillFromJson(JSONObject json) throws JSONException {
		// Reads "ref" first, then the required total.
		super.fillFromJson(json);
		total = json.getDouble("total"); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "pay"; //$NON-NLS-1$
	}
}
