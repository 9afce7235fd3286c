/*
 * Paged list of products for the current filter, with a header showing the total and a filter
 * button, and a footer button to load more. The first page goes through LoadFirstPageRunnable and
 * pageCallback; later pages and reloads go through loadProducts, LoadProductsPageRunnable and
 * productsCallback, whose success runnable updates offset, totalCount and products and then calls
 * refreshAdapter. Requests run on new threads and their results come back on the UI thread,
 * sharing the progress dialog and these fields.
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
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.dto.ProductDto;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.List;

public class ProductsFragment extends Fragment {

	protected static final String TAG = ProductsFragment.class.getSimpleName();

	protected final ProductListView dataService = AppRegistry.getSession().getProductListView();

	private DtoListAdapter<Product, ProductDto> adapter;
	private Picasso picasso;
	private View footerView;
	
	/**
	 * Shared by both load paths; each creates a dialog only when none is showing, so overlapping
	 * loads reuse one dialog.
	 */
	ProgressDialog progressDialog;

	/**
	 * Read by ProductsSuccessRunnable: true clears the old products and scrolls to the top.
	 */
	boolean reload;

	/**
	 * Offset for the next page: null on reload, otherwise the previous offset plus the page size.
	 */
	Integer offset;
	Integer totalCount;

	/**
	 * Kept on the fragment instance, so onViewCreated can redraw from it instead of loading again.
	 */
	protected List<Product> products = new ArrayList<Product>();

	ListView listView;

	final LoggingCallListener productsCallback = new ProductsCallback(this);
	
	final void refreshAdapter() {
		adapter.clear();

		for (Product p : products) {
			ProductDto dto = new ProductDto(picasso, p);
			adapter.add(dto);
		}

		adapter.notifyDataSetChanged();

		// Once the row count equals the reported total, e.g. 45 of 45, the load-more footer is
		// removed.
		if (totalCount != null && adapter.getCount() == totalCount) {
			listView.removeFooterView(footerView);
		}
	}

	private void loadFirstPage() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
		}
		new Thread(new LoadFirstPageRunnable(this)).start();
	}

	private void addFooter() {
		// Only one footer is added, even when a reload calls this while the footer is still
		// attached.
		if (listView.getFooterViewsCount() == 0) {
			footerView = LayoutInflater.from(getActivity()).inflate(Layout.footer_listview, null);
			ViewUtils.setOnClickListener(footerView, ViewIds.footer_listview_button, new ProductsLoadMoreClickListener(this));
			listView.addFooterView(footerView);
		}
	}
	
	private void closeSlidingMenu() {
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().showContent();
		}
	}
	
	final LoggingCallListener pageCallback = new ProductsPageCallback(this);
	
	public void loadProducts(boolean reload) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
		}
		this.reload = reload;
		if (reload) {
			// Clearing the offset drops the paging position; the footer is restored in case
			// refreshAdapter removed it after all rows were loaded.
			offset = null;
			
			// add footer view if necessary
			addFooter();
		}
		new Thread(new LoadProductsPageRunnable(this)).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layout.products_fragment, container, false);

		return view;
	}
	
	@Override
	public void onPause() {
		((HomeSlidingMenuActivity)getActivity()).setLeftMenuMode();
		super.onPause();
	}
	
	public void onResume() {
		super.onResume();
		
		((HomeSlidingMenuActivity)getActivity()).showSecondaryMenu(ActivityType.ProductsFilterFragment);
		
		closeSlidingMenu();
		
		AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_products_list));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		picasso = PicassoProvider.createPicasso(getActivity());
		adapter = new DtoListAdapter<Product, ProductDto>(getActivity());

		// ListView
		listView = (ListView) view.findViewById(ViewIds.products_listview);
		View headerView = LayoutInflater.from(getActivity()).inflate(Layout.products_header, null);
		listView.addHeaderView(headerView);
		addFooter();
		listView.setAdapter(adapter);

		adapter.setClickListener(new ProductItemClickListener(this));

		// products header
		headerView.findViewById(ViewIds.products_header_filter_button).setOnClickListener(new FilterButtonClickListener(this));

		// A fragment with no products loads the first page; a recreated view redraws from the
		// products already held.
		if (products.isEmpty()) {
			loadFirstPage();
		}
		else {
			refreshAdapter();
		}
	}
}
