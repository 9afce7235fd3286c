/*
 * Builds the parts of a recipe detail screen from a Recipe: a summary block, an ingredients list
 * shown inline or in a full-screen dialog, the preparation text and an optional suggestion panel.
 * Each create method inflates its own layout without a parent, fills it and returns it for the
 * caller to attach. Both ingredients views flatten the recipe's groups into one list, with each
 * group's description followed by its ingredient rows. That list goes to an adapter that renders
 * every row as HTML.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.models.recipes.RecipesIngredient;

import java.util.ArrayList;
import java.util.List;

public class RecipeViews {
	protected static final String TAG = RecipeViews.class.getSimpleName();

	/**
	 * ViewUtils.setText skips any id that is not in the inflated layout, so a field missing from
	 * the layout is ignored rather than failing.
	 */
	public static View createRecipeContent(Context context, Recipe recipe) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layout.recipe_detail_content_recipe, null);
		ViewUtils.setText(v, ViewIds.recipe_detail_course_textview, recipe.getCourse());
		ViewUtils.setText(v, ViewIds.recipe_detail_plate_textview, recipe.getPlate());
		ViewUtils.setText(v, ViewIds.recipe_detail_time_textview, recipe.getTime());
		ViewUtils.setText(v, ViewIds.recipe_detail_difficulty_textview, getDifficultyText(context, recipe.getDifficulty()));

		return v;
	}

	/**
	 * Maps the numeric difficulty code to a localized label: 10 is easy, 20 moderate and 30 hard.
	 * Any other value, 0 included, gives an empty string, so the field shows blank.
	 */
	private static String getDifficultyText(Context context, int difficulty) {

		switch (difficulty) {
			case 10:
				return context.getString(StringResourceIds.recipes_difficulty_easy);

			case 20:
				return context.getString(StringResourceIds.recipes_difficulty_moderate);

			case 30:
				return context.getString(StringResourceIds.recipes_difficulty_hard);

			default:
				return "";
		}
	}

	/**
	 * The ok button gets onOkClickListener wrapped together with the dialog in
	 * ConfirmClickListener. The cancel button only dismisses the dialog.
	 */
	public static void showIngredientsDialog(Activity activity, Recipe recipe, View.OnClickListener onOkClickListener) {

		// inflate dialog layout
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(Layout.recipe_detail_content_dialog_list, null);

		// The translucent theme, a fill-parent window and no title make the dialog cover the
		// screen. requestWindowFeature has to come before setContentView, as Android requires.
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);

		ListView listview = (ListView) dialogView.findViewById(ViewIds.recipe_detail_dialog_listview);

		// Flattening example: group "Dough" with [flour, water] and group "Sauce" with [tomato]
		// give the rows Dough, flour, water, Sauce, tomato.
		List<String> ingredients = new ArrayList<String>();
		for (RecipesIngredient ingredient : recipe.getRecipeIngredients()) {
			ingredients.add(ingredient.getDescription());
			for (String _ingredient : ingredient.getIngredients()) {
				ingredients.add(_ingredient);
			}
		}
		String[] values = ingredients.toArray(new String[ingredients.size()]);

		listview.setAdapter(new IngredientListAdapter(activity, Layout.recipe_adapter_ingredient_row, ingredients));

		dialogView.findViewById(ViewIds.dialog_help_cancel_button).setOnClickListener(new DismissDialogListener(dialog));
		dialogView.findViewById(ViewIds.dialog_help_ok_button).setOnClickListener(new ConfirmClickListener(onOkClickListener, dialog));

		dialog.show();
	}

	public static View createIngredientsView(Context context, Recipe recipe) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layout.recipe_detail_content_ingredients, null);

		ListView listview = (ListView) v.findViewById(ViewIds.recipe_detail_ingredients_listview);
		// The header is added before setAdapter, which older Android versions require. It is
		// passed isSelectable false, so tapping it does nothing.
		listview.addHeaderView(LayoutInflater.from(context).inflate(Layout.recipe_detail_content_ingredients_header, null), null, false);

		// Same flattening as in showIngredientsDialog: each group description is followed by that
		// group's ingredients.
		List<String> ingredients = new ArrayList<String>();
		for (RecipesIngredient ingredient : recipe.getRecipeIngredients()) {
			ingredients.add(ingredient.getDescription());
			for (String _ingredient : ingredient.getIngredients()) {
				ingredients.add(_ingredient);
			}
		}
		String[] values = ingredients.toArray(new String[ingredients.size()]);

		listview.setAdapter(new IngredientRowAdapter(context, Layout.recipe_adapter_ingredient_row, ingredients));

		return v;
	}

	public static View createPreparationView(Context context, Recipe recipe) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layout.recipe_detail_content_preparation, null);

		TextView preparationText = (TextView) v.findViewById(ViewIds.recipe_detail_preparation_body_textview);
		// The body is HTML, and Html.fromHtml turns its tags into styled text for the TextView.
		preparationText.setText(Html.fromHtml(recipe.getBody()));

		return v;
	}

	/**
	 * Without a suggestion, an empty placeholder View is returned, so callers always get a view to
	 * attach.
	 */
	public static View createSuggestionView(Context context, Recipe recipe) {
		View v = null;
		if (recipe.getSuggestion() == null) {
			v = new View(context);
		}
		else {
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(Layout.recipe_detail_content_suggestion, null);

			ViewUtils.setText(v, ViewIds.recipe_detail_suggestion_subtitle_textview, recipe
					.getSuggestion()
					.getTitle());

			// Picasso loads the suggestion image asynchronously into the ImageView.
			PicassoProvider.createPicasso(context).load(recipe
					.getSuggestion()
					.getImage()).into(((ImageView) v.findViewById(ViewIds.recipe_detail_suggestion_imageview)));

			String stringSource = "<link rel=\"stylesheet\" type=\"text/css\" href=\"recipe_style.css\" />";

			stringSource = stringSource + recipe
					.getSuggestion()
					.getDescription();

			WebView wv = (WebView) v.findViewById(ViewIds.recipe_detail_suggestion_webview);
			wv.loadDataWithBaseURL("file:///android_asset/recipe-css/", stringSource, "text/html", "utf-8", null);
		}
		return v;
	}
}
