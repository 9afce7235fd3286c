/*
 * Shows a list of recipe filters taken from the fragment arguments, and refreshes the host's
 * sliding menu on every resume. onViewCreated works out which filter kind applies from the
 * argument key that is present. It then wraps that map in a FilterAdapter and attaches a
 * RecipeFilterItemClickListener that is given this fragment to act on the chosen item.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.adapters.FilterAdapter;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.ViewUtils;

import java.util.LinkedHashMap;

public class RecipesSelectFilterFragment extends Fragment {
    protected static final String TAG = RecipesSelectFilterFragment.class.getSimpleName();

    /**
     * Holds the map read from the chosen argument key; LinkedHashMap keeps insertion order, so the
     * list shows entries in the order the sender added them.
     */
    protected LinkedHashMap<String, String> filters;
    protected FilterAdapter adapter;
    protected final RecipesService appSettings = AppRegistry.getSession().getRecipesService();
    protected FilterType filterType;


    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().refresh();
        }
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.recipes_select_filter_fragment, null);
	}
	
    @Override
    public void onResume() {
        super.onResume();

        refreshSlidingMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three checks run in order and each one overwrites the last, so when several keys are
        // set the last one present wins: Ingredient beats Time, which beats Course. If no key is
        // set, filterType and filters stay null. getArguments() must not be null here.
        if(getArguments().getSerializable("Extra_Filter_Courses") != null) {
        	filterType = FilterType.Course;
        	filters = (LinkedHashMap<String, String>) getArguments().getSerializable("Extra_Filter_Courses");
        }
        if(getArguments().getSerializable("Extra_Filter_Times") != null) {
        	filterType = FilterType.Time;
        	filters = (LinkedHashMap<String, String>) getArguments().getSerializable("Extra_Filter_Times");
        }
        if(getArguments().getSerializable("Extra_Filter_Ingrendits") != null) {
        	filterType = FilterType.Ingredient;
        	filters = (LinkedHashMap<String, String>) getArguments().getSerializable("Extra_Filter_Ingrendits");
        }
        // The list is looked up through the activity rather than through the view passed in, so
        // the layout must already be attached to the activity.
        ListView listView = (ListView) ViewUtils.findView(getActivity(), ViewIds.recipes_filters_listview);
        adapter = new FilterAdapter(filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecipeFilterItemClickListener(this));

    }
    
    public enum FilterType {
    	Course,
    	Ingredient,
    	Time
    }
}
