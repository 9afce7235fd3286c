/*
 * Shows one recipe: its title, its thumbnail, and a content area that the footer buttons switch
 * between recipe, ingredients, preparation and suggestion views. onViewCreated reads the recipe
 * id, wires the footer and calls loadRecipe, which runs the request on a new thread.
 * RecipeDetailCallback stores the result and posts RecipeDetailSuccessRunnable, which closes the
 * wait dialog and calls showRecipe. After a confirmation dialog, the shoplist button copies the
 * ingredients into a new shopping list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.models.recipes.RecipesIngredient;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.RecipeFooter;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.RecipeViews;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.UUID;

public class RecipeDetailFragment extends Fragment {
	protected static final String TAG = RecipeDetailFragment.class.getSimpleName();

	/**
	 * Null until the detail request finishes; showRecipe, addToShoplist and the footer listeners
	 * all read it from here.
	 */
	protected Recipe recipe;
	protected final RecipesService recipesService = AppRegistry.getSession().getRecipesService();
	protected final SmartlistManager shoplistService = AppRegistry.getSession().getSmartlistManager();
	/**
	 * Set from the Extra_Recipe_Id argument in onViewCreated and read on the request thread.
	 */
	protected String recipeId;
	// The service holds its listener only weakly, so the screen keeps the pending one.
	RecipeDetailCallback callback;

	private void loadRecipe() {
		// The dialog is shown before the request thread starts, and the success or error runnable
		// dismisses it.
		final ProgressDialog progressDialog = ProgressDialog.show(this.getActivity(), "", this.getString(StringResourceIds.please_wait));
		callback = new RecipeDetailCallback(this, progressDialog);
		Thread recipeThread = new Thread(new RecipeDetailRequestRunnable(this, callback));
		recipeThread.start();
	}

	/**
	 * Replaces whatever the content layout holds with the single given view, so only one section
	 * shows at a time.
	 */
	final void setContent(View view) {
		LinearLayout layout = (LinearLayout) ViewUtils.findView(getActivity(), ViewIds.recipe_detail_content_layout);
		layout.removeAllViews();
		layout.addView(view);
	}

	final void showRecipe() {
		if (recipe != null) {
			// Set title
			ViewUtils.setText(getActivity(), ViewIds.recipe_detail_title_textview, recipe.getTitle());

			// Set Thumb
			ImageView imageView = (ImageView) getActivity().findViewById(ViewIds.recipe_detail_imageview);
			Picasso picasso = PicassoProvider.createPicasso(getActivity());
			picasso.load(recipe.getThumb()).into(imageView);

			// Set content
			View contentView = RecipeViews.createRecipeContent(getActivity(), recipe);
			setContent(contentView);
		}
	}

	private void updateMenu() {
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
		}
	}

	final void addToShoplist() {
		if (recipe != null) {
			// Creates a list named after the recipe, then adds one item for each ingredient string
			// across all ingredient groups: two groups with 3 and 2 strings give 5 items.
			Smartlist smartlist = new Smartlist(recipe.getTitle());
			// The list is added before its items, and each item refers to it through
			// smartlist.getId().
			shoplistService.addSmartlist(getActivity(), smartlist);

			for (RecipesIngredient recipesIngredient : recipe.getRecipeIngredients()) {
				for (String value : recipesIngredient.getIngredients()) {
					SmartlistItem smartlistItem = new SmartlistItem();
					smartlistItem.setListId(smartlist.getId());
					// Each item gets a fresh random code, an amount of 1 and the current time as
					// its update stamp.
					smartlistItem.setCode(UUID.randomUUID().toString());
					smartlistItem.setDescription(value);
					smartlistItem.setAmount(1);
					smartlistItem.setUpdated(new Date());
					shoplistService.addItem(getActivity(), smartlistItem);
				}
			}
			CharSequence message = "La lista '" + recipe.getTitle() + "' è stata inserita.";
			int duration = Toast.LENGTH_LONG;
			Toast.makeText(getActivity(), message, duration).show();
		}
	}

	// ------------------------------------------------------------------------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.recipe_detail_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateMenu();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The arguments must be set with this key; without them getArguments() returns null and
		// this line throws.
		recipeId = getArguments().getString("Extra_Recipe_Id");

		RecipeFooter recipeFooter = (RecipeFooter) view.findViewById(ViewIds.recipe_footer);
		ViewUtils.setOnClickListener(recipeFooter, ViewIds.recipe_footer_recipe, new RecipeFooterRecipeListener(this, recipeFooter));
		ViewUtils.setOnClickListener(recipeFooter, ViewIds.recipe_footer_ingredients, new RecipeFooterIngredientsListener(this, recipeFooter));
		ViewUtils.setOnClickListener(recipeFooter, ViewIds.recipe_footer_preparation, new RecipeFooterPreparationListener(this, recipeFooter));
		ViewUtils.setOnClickListener(recipeFooter, ViewIds.recipe_footer_shoplist, new ShoplistClickListener(this));
		ViewUtils.setOnClickListener(recipeFooter, ViewIds.recipe_footer_suggestion, new RecipeFooterSuggestionListener(this, recipeFooter));

		// A new load starts on each view creation, after the footer has been wired.
		loadRecipe();
	}
}
