/*
 * Side-menu fragment that lists product categories as filters, with a search box in a list header.
 * refresh() rebuilds the rows from the ProductListView's categories, sets the header title from
 * the current category's brand and resets the search box; it needs the adapter and list created in
 * onViewCreated. Tapping a row sets the filter through FilterItemClickListener, typing goes to
 * SearchTextWatcher, and the search button only closes the sliding menu.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.dto.FilterDto;
import com.jalvefen.smartbip.android.dto.ProductFilterDto;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;

public class ProductsFilterFragment extends RefreshableFragment {
	
	private EditText searchEditText;
	/**
	 * Taken from the session just as ProductsFragment's service is; the filter and query are read
	 * and written through it.
	 */
	protected final ProductListView dataService = AppRegistry.getSession().getProductListView();
	DtoListAdapter<Filter, FilterDto> adapter;
	
	final void closeSlidingMenu() {
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().showContent();
		}
	}
	
	@Override
	public void refresh() {
	    // Clearing first keeps categories from piling up across refreshes; null or empty
	    // categories leave the list empty.
	    adapter.clear();
	    List<Category> categories = dataService.getCategories();
	    if (categories != null && !categories.isEmpty()) {
	        for (Category category : categories) {
	            ProductFilterDto filterDto = new ProductFilterDto(category);
	            adapter.add(filterDto);
	        }
	    }

        adapter.notifyDataSetChanged();

	    // The title view sits in the list header and is found through the activity; it is skipped
	    // when absent.
	    TextView titleTextView = (TextView) getActivity().findViewById(ViewIds.products_filter_header_title_textview);
	    if (titleTextView != null) {
	        titleTextView.setText(
	                String.format(
	                        getString(StringResourceIds.product_filter_title_brand),
	                        BrandResources.getBrandName(dataService.getCategoryName()).toUpperCase()
	                )
	        );
	    }

	    resetSearch();
	}

    public void resetSearch() {
        // The search text is cleared only when the service holds no query, so an active query
        // keeps its text.
        if (dataService.getQuery() == null || dataService.getQuery().length() == 0) {
            if (searchEditText != null) {
                searchEditText.setText("");
            }
        }

        if (listView != null) {
            // Scroll back to the first row, which is the search header.
            listView.setSelection(0);
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layout.promo_filter_fragment, null);
		
		return view;
	}
	
	public void onResume() {
		super.onResume();

        closeSlidingMenu();
	}

    private ListView listView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before refresh() is called, because refresh clears and fills it.
        adapter = new DtoListAdapter<Filter, FilterDto>(getActivity());

        listView = (ListView) view.findViewById(ViewIds.promo_filter_listview);

        View headerView = LayoutInflater.from(getActivity()).inflate(Layout.products_filter_header_listview, null);
        // The header is added before setAdapter and marked non-selectable, so tapping it applies
        // no filter.
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FilterItemClickListener(this));

        searchEditText = (EditText) headerView.findViewById(ViewIds.products_filter_header_editext);
        // The text is filled in before the watcher is attached, so this initial text is not
        // reported as a change.
        searchEditText.setText(dataService.getQuery());
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        ViewUtils.setOnClickListener(
                headerView,
                ViewIds.products_filter_header_start_search_button,
                new StartSearchClickListener(this)
        );
    }
}
