/*
 * Side menu fragment listing the flyers and categories that promos can be filtered by, with a
 * search field in the list header. onViewCreated builds the adapter and the header, seeds the
 * search field with the data source's store id, and attaches the click and text listeners. refresh
 * posts FilterLoadRunnable to the UI thread to rebuild the rows from the data source, and that
 * runnable calls resetSearchField at the end. The adapter and image loader are package-visible
 * because FilterLoadRunnable uses them directly.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.FilterDto;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;
import it.app3.android.libs.domain.adapters.DtoListAdapter;

public class PromoFilterFragment extends RefreshableFragment {

    protected final PromoDataSource appStorage = AppRegistry.getSession().getPromoDataSource();

    /**
     * Created in onViewCreated; FilterLoadRunnable uses it without a null check, so a refresh must
     * come after the view is created.
     */
    DtoListAdapter<Filter, FilterDto> filterAdapter;
    Picasso picasso;

    private EditText searchEditText;
    private ListView filterListView;

    @Override
    public void onResume() {
        super.onResume();
        // refreshMenu shows the sliding menu's content; the search button calls it as well.
        refreshMenu();
    }

    final void refreshMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
            activity.getSlidingMenu().showContent();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(Layout.promo_filter_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picasso = PicassoProvider.createPicasso(getActivity());
        filterAdapter = new DtoListAdapter<Filter, FilterDto>(getActivity());

        filterListView = (ListView) view.findViewById(ViewIds.promo_filter_listview);

        View header = LayoutInflater.from(getActivity()).inflate(
                Layout.promo_filter_header, null);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        filterListView.addHeaderView(header);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new PromoFilterItemClickListener(this));

        searchEditText = (EditText) header
                .findViewById(ViewIds.promo_filter_header_editext);
        searchEditText.setText(appStorage.getStoreId());
        searchEditText.addTextChangedListener(new FilterTextWatcher(this));

        ViewUtils.setOnClickListener(header,
                ViewIds.promo_filter_header_start_search_button,
                new FilterSearchClickListener(this));
    }

    @Override
    public void refresh() {
        // Returns silently when detached. Otherwise the rebuild is posted to the UI thread, so
        // callers may be on any thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new FilterLoadRunnable(this));
    }

    /**
     * The search text is cleared only when the store id is null or empty; a non-empty store id
     * leaves the field as it is. The list always scrolls back to position 0, which is the header.
     */
    public void resetSearchField() {

        String query = appStorage.getStoreId();
        if (query == null || query.length() == 0) {
            // The null checks cover a call made before onViewCreated.
            if (searchEditText != null) {
                searchEditText.setText("");
            }
        }
        if (filterListView != null) {
            filterListView.setSelection(0);
        }
    }
}
