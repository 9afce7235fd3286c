/*
 * Holds three ordered string-to-string maps of recipe filters: courses, times and ingredients.
 * LinkedHashMap keeps insertion order, so iterating a map yields its entries in the order they
 * were put in.
 */
package com.jalvefen.smartbip.android.models.recipes;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.LinkedHashMap;

public class RecipesFilters extends AbstractModel {
	private static final long serialVersionUID = 8134282540180199810L;

	private LinkedHashMap<String, String> courses;
	private LinkedHashMap<String, String> times;
	private LinkedHashMap<String, String> ingredients;
	
	/**
	 * Stores the given map references as they are. The getters return those same instances, so
	 * changes made by whoever holds a map are visible here.
	 */
	public RecipesFilters(LinkedHashMap<String, String> courses,
			LinkedHashMap<String, String> times,
			LinkedHashMap<String, String> ingredients) {
		super();
		this.courses = courses;
		this.times = times;
		this.ingredients = ingredients;
	}

	public LinkedHashMap<String, String> getCourses() {
		return courses;
	}

	public LinkedHashMap<String, String> getTimes() {
		return times;
	}

	public LinkedHashMap<String, String> getIngredients() {
		return ingredients;
	}
}
