/*
 * Parses a recipe's suggestion block: title, image and description. Recipe only builds one when
 * its "suggestion" value is an object.
 */
package com.jalvefen.smartbip.android.models.recipes;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipesSuggestion extends AbstractModel {
	private static final long serialVersionUID = 6168780774195157759L;

	private String title;
	private String image;
	private String description;
	
	public String getTitle() {
		return title;
	}
	
	public void fillFromJson(JSONObject json) throws JSONException {
		// All three keys are required. A missing one throws JSONException out of
		// Recipe.fillFromJson and stops the rest of that recipe from being parsed.
		title 		= json.getString("title"); //$NON-NLS-1$
		image 	= json.getString("image"); //$NON-NLS-1$
		description	= json.getString("description"); //$NON-NLS-1$
	}

	public String getImage() {
		return image;
	}

	public String getDescription() {
		return description;
	}
}
