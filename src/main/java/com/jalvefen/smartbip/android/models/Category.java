/*
 * Reads a category from JSON into the inherited id and name plus its own total and retailerId. A
 * missing "id" throws JSONException, while the other keys fall back to "" or 0.
 */
package com.jalvefen.smartbip.android.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Category extends Filter {

	private static final long serialVersionUID = 7161964894934255156L;

	protected static final String logTag = Category.class.getSimpleName();
	
	private int total;
	private String retailerId;

	public void loadFromJson(JSONObject json) throws JSONException {

		id = json.getString("id");
		name = json.optString("name");
		total = json.optInt("total");
		retailerId = json.optString("retailerId");
	}
	

}
