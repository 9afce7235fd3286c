/*
 * Lists recipes page by page, with a pagination link in the list footer. onViewCreated builds the
 * adapter and footer, wires the item and next-page taps, then loads the current page. loadPage
 * shows a wait dialog and runs LoadPageRunnable on a new thread, with a RecipesLoadCallback built
 * for the same page number.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.RecipeDto;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

public class RecipesListFragment extends Fragment {
	protected static final String TAG = RecipesListFragment.class.getSimpleName();

	protected final RecipesService recipesService = AppRegistry.getSession().getRecipesService();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	RecipesLoadCallback callback;

	DtoListAdapter<Recipe, RecipeDto> adapter;
	Picasso picasso;
	/**
	 * Starts at 0, so the first load asks for page 0.
	 */
	int page = 0;

	private void updateMenu() {
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
		}
	}

	final void loadPage(int page) {
		final ProgressDialog progressDialog = ProgressDialog.show(this.getActivity(), "", this.getString(StringResourceIds.please_wait));
		// The page number goes to both the callback and the request; the page field itself is not
		// changed here.
		callback = new RecipesLoadCallback(this, page, progressDialog);
		Thread recipesRequestThread = new Thread(new LoadPageRunnable(this, page, callback));
		recipesRequestThread.start();
	}

	// ------------------------------------------------------------------------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.recipes_list_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateMenu();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		picasso = PicassoProvider.createPicasso(this.getActivity());
		adapter = new DtoListAdapter<Recipe, RecipeDto>(getActivity());

		ListView listView = (ListView) view.findViewById(ViewIds.recipes_listview);
		View footer = LayoutInflater.from(getActivity()).inflate(Layout.recipes_footer_listview, null);
		// The footer is added before setAdapter, which is the order older platform versions
		// require for footer views.
		listView.addFooterView(footer);
		listView.setAdapter(adapter);

		adapter.setClickListener(new RecipeItemClickListener(this));

		// The pagination text view sits inside the footer, so the listener is looked up from the
		// footer and not from the fragment view.
		ViewUtils.setOnClickListener(footer, ViewIds.recipes_footer_pagination_textview, new NextPageClickListener(this));

		// Each view creation loads whatever page is currently held in page.
		loadPage(page);
	}
}
