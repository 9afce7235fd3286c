/*
 * Renders one recipe as a list row with its title, plate, time and thumbnail, and attaches a click
 * listener that receives this DTO and the adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class RecipeDto extends AbstractDto<Recipe> {

	private static final long serialVersionUID = -4082031474685286755L;
	
	protected static final String TAG = RecipeDto.class.getSimpleName();
	private Picasso picasso;

	public RecipeDto(Picasso picasso, Recipe recipe) {
		super(recipe);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		// Zero here; the row layout is inflated directly in createView.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Recipe, AbstractDto<Recipe>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.recipe_row, null);
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Recipe, AbstractDto<Recipe>> dtoAdapter) {
		Recipe recipe = getItem();
		
		// ViewUtils.setText fills the three text views by id from the recipe's getters.
		ViewUtils.setText(view, ViewIds.recipe_row_title_textview, recipe.getTitle());
		ViewUtils.setText(view, ViewIds.recipe_row_plate_textview, recipe.getPlate());
		ViewUtils.setText(view, ViewIds.recipe_row_time_textview, recipe.getTime());

		// The thumb value is passed to Picasso as it is, with no base URL prefixed and no
		// placeholder, unlike the flyer, product and promo rows, which join a base URL.
		picasso.load(getItem().getThumb()).into((ImageView) view.findViewById(ViewIds.recipe_row_imageview));
		
		view.setOnClickListener(new RecipeClickListener(this, dtoAdapter));
	}
}
