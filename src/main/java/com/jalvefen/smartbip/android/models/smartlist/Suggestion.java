/*
 * Holds one suggestion read from JSON: a code, a description, a brand and an optional type whose
 * enum SmartlistItem also uses. Missing text keys become empty strings through optString. The type
 * is upper-cased before valueOf, so any letter case of a known name matches, and an unknown name
 * throws IllegalArgumentException.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Suggestion extends AbstractModel {

	public enum SuggestionType {
		PRODUCT,
		CATEGORY;
	}

	private static final long serialVersionUID = -8605697331241965871L;

	private String code;
	private String description;
	private String brand;
	private SuggestionType type;

	public String getDescription() {
		return description;
	}

	public void loadFromJson(JSONObject json) throws JSONException {
		code = json.optString("code");
		description = json.optString("description");
		brand = json.optString("brand");
		if(json.has("type")) {
			type = SuggestionType.valueOf(json.getString("type").toUpperCase());
		}
	}

	public SuggestionType getType() {
		return type;
	}

	public String getBrand() {
		return brand;
	}
}
