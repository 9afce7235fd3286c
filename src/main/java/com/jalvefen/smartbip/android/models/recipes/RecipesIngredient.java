/*
 * Parses one group of a recipe's ingredients: a description heading and the list of ingredient
 * strings under it. Recipe builds one of these for each element of its "ingredients" array.
 */
package com.jalvefen.smartbip.android.models.recipes;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipesIngredient extends AbstractModel {
	private static final long serialVersionUID = 6168780774195157759L;

	private String description;
	private List<String> ingredients;

	public String getDescription() {
		return description;
	}
	
	public void fillFromJson(JSONObject json) throws JSONException {
		description = json.getString("description"); //$NON-NLS-1$
		// getJSONArray throws JSONException when "ingredients" is missing or not an array. Unlike
		// the array in Recipe, this key is required inside each group.
		JSONArray jsonIngredients = json.getJSONArray("ingredients"); //$NON-NLS-1$
		
		if(jsonIngredients != null){
			ingredients = new ArrayList<String>();
			// Strings are copied in array order, so the list mirrors the JSON order.
			for(int i = 0; i < jsonIngredients.length(); i++){
				String ingredient =	jsonIngredients.getString(i);
				ingredients.add(ingredient);
			}
		}
	}
	public List<String> getIngredients() {
		return ingredients;
	}
}
