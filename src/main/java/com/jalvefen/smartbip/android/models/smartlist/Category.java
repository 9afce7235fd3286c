/*
 * Holds a category code and description read from JSON. Both keys are required, and getString
 * throws JSONException when either is missing.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Category extends AbstractModel {

	private static final long serialVersionUID = -2825028335079136002L;
	
	private String code;
	private String description;
	
	public String getCode() {
		return code;
	}

	public void loadFromJson(JSONObject json) throws JSONException {
		code = json.getString("code");
		description = json.getString("description");
	}

	public String getDescription() {
		return description;
	}
}
