/*
 * Lets the user choose recipe filters by course, time and ingredient, and start a search. The
 * available filter entries come from a request run on its own thread; RecipesFilterCallback stores
 * them in filters and posts a runnable that redraws the labels. The chosen values live in the
 * shared recipes service, not here, and each button shows either its default text or the entry for
 * the chosen value. A filter button opens the select screen, the search button opens the recipe
 * list, and the clean link clears the selection.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.recipes.RecipesFilters;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class RecipesFilterFragment extends Fragment {
	protected static final String TAG = RecipesFilterFragment.class.getSimpleName();

	protected final RecipesService recipesService = AppRegistry.getSession().getRecipesService();
	/**
	 * Null until the first filter request succeeds. It is kept across view recreation on the same
	 * fragment instance, so onViewCreated then skips the request.
	 */
	protected RecipesFilters filters;
	// The service holds its listener only weakly, so the screen keeps the pending one.
	RecipesFilterCallback callback;

	final void setFilterLabels()  {
		// Defaults are written first, so a filter with no chosen value falls back to its resource
		// text.
		ViewUtils.setText(getActivity(), ViewIds.recipes_filter_course_button, this.getString(StringResourceIds.recipes_filter_course_button));
		ViewUtils.setText(getActivity(), ViewIds.recipes_filter_time_button, this.getString(StringResourceIds.recipes_filter_time_button));
		ViewUtils.setText(getActivity(), ViewIds.recipes_filter_ingredients_button, this.getString(StringResourceIds.recipes_filter_ingredients_button));

		// Chosen values are looked up in the loaded entries only once those entries exist; while
		// filters is null, all three buttons keep their defaults.
		if (filters != null) {
			// For example, if a course value is chosen, the course button shows the entry that
			// filters.getCourses() returns for that value.
			if (recipesService.getFilterValue(RecipesSelectFilterFragment.FilterType.Course) != null) ViewUtils.setText(getActivity(), ViewIds.recipes_filter_course_button, filters.getCourses().get(recipesService
					.getFilterValue(RecipesSelectFilterFragment.FilterType.Course)));
			if (recipesService.getFilterValue(RecipesSelectFilterFragment.FilterType.Time) != null) ViewUtils.setText(getActivity(), ViewIds.recipes_filter_time_button, filters.getTimes().get(recipesService
					.getFilterValue(RecipesSelectFilterFragment.FilterType.Time)));
			if (recipesService.getFilterValue(RecipesSelectFilterFragment.FilterType.Ingredient) != null) ViewUtils.setText(getActivity(), ViewIds.recipes_filter_ingredients_button, filters.getIngredients().get(recipesService.getFilterValue(RecipesSelectFilterFragment.FilterType.Ingredient)));
		}
	}
	private void loadFilters() {
		final ProgressDialog progressDialog = ProgressDialog.show(this.getActivity(), "", this.getString(StringResourceIds.please_wait));
		callback = new RecipesFilterCallback(this, progressDialog);
		Thread filterRequestThread = new Thread(new RecipesFilterRequestRunnable(this, callback));
		filterRequestThread.start();
	}

	private void updateMenu() {
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
		}
	}

	// ------------------------------------------------------------------------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.recipes_filter_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateMenu();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.setOnClickListener(view, ViewIds.recipes_filter_course_button, new CourseFilterClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.recipes_filter_time_button, new TimeFilterClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.recipes_filter_ingredients_button, new IngredientsFilterClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.recipes_search_button, new SearchClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.recipes_filter_clean_textview, new CleanFilterClickListener(this));
		// Labels are drawn right away, and if a request was started, the success or error runnable
		// draws them again when it ends.
		if (filters == null) loadFilters();
		setFilterLabels();
	}
}
