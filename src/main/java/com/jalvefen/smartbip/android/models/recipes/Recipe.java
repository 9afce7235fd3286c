/*
 * Builds a recipe from JSON. It reads required text fields and the stepByStep flag, then the
 * optional body and difficulty. It also builds an optional nested RecipesSuggestion and an
 * optional list of ingredient groups, each parsed by RecipesIngredient. Because the optional parts
 * are only assigned when present, their getters can return null, and a missing required key throws
 * JSONException before any nested part is read.
 */
package com.jalvefen.smartbip.android.models.recipes;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe extends AbstractModel {
	private static final long serialVersionUID = 5231185395663074357L;

	private String id;
	private String title;
	private String thumb;
	private String course;
	private String plate;
	private String time;
	private String melaleggo;
	private boolean stepByStep;
	private String body;
	private int difficulty;
	private RecipesSuggestion suggestion;
	private List<RecipesIngredient> recipeIngredients;
	
	public String getId() {
		return id;
	}

	public void fillFromJson(JSONObject json) throws JSONException {
		// id through stepByStep are required, and any absent key throws.
		id = json.getString("id"); //$NON-NLS-1$
		title = json.getString("title"); //$NON-NLS-1$
		thumb = json.getString("thumb"); //$NON-NLS-1$
		course = json.getString("course"); //$NON-NLS-1$
		plate = json.getString("plate"); //$NON-NLS-1$
		time = json.getString("time"); //$NON-NLS-1$
		melaleggo = json.getString("melaleggo"); //$NON-NLS-1$
		stepByStep = json.getBoolean("stepByStep"); //$NON-NLS-1$
		// body is null when the key is absent.
		body  = json.optString("body",null); //$NON-NLS-1$ 
		// difficulty is 0 when the key is missing or not numeric.
		difficulty = json.optInt("difficulty", 0);		 //$NON-NLS-1$
		
		JSONObject jsonSuggestion = json.optJSONObject("suggestion"); //$NON-NLS-1$
		// When "suggestion" is absent or not an object, the field is left untouched, so on a fresh
		// instance getSuggestion returns null.
		if(jsonSuggestion != null){
			suggestion = new RecipesSuggestion();
			suggestion.fillFromJson(jsonSuggestion);
		}
		
		JSONArray jsonRecipeIngredients = json.optJSONArray("ingredients"); //$NON-NLS-1$
		// When "ingredients" is absent, recipeIngredients stays null rather than empty. Callers of
		// getRecipeIngredients must check for null.
		if(jsonRecipeIngredients != null){
			recipeIngredients = new ArrayList<RecipesIngredient>();
			for(int i = 0; i < jsonRecipeIngredients.length(); i++){
				RecipesIngredient ingredient = new RecipesIngredient();
				// An ingredient group that fails to parse throws out of this method, and the
				// groups already added remain in the list.
				ingredient.fillFromJson(jsonRecipeIngredients.getJSONObject(i));
				recipeIngredients.add(ingredient);
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getCourse() {
		return course;
	}

	public String getPlate() {
		return plate;
	}

	public String getTime() {
		return time;
	}

	public String getBody() {
		return body;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public RecipesSuggestion getSuggestion() {
		return suggestion;
	}

	public List<RecipesIngredient> getRecipeIngredients() {
		return recipeIngredients;
	}
}
