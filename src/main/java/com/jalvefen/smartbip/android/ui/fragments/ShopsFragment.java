/*
 * Lists shops in a ListView fed by a cursor adapter, filtered either by the device position or by
 * a state, county and city search, and opens a shop or hands it back as a result. onViewCreated
 * starts location tracking and builds the header and favorite-shop row through initViews. In
 * search mode it then requeries directly; otherwise it shows a progress dialog and runs
 * ShopsRefreshRunnable on a background thread, with loadListener as the service callback.
 * filterType, state, county and city are shared fields that refreshList and bindSearchHeader read
 * and the click listener classes receive this fragment to work with. refreshList swaps the
 * adapter's cursor using ShopService queries and the last known location, which may be null.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.adapters.ShopCursorAdapter;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopListener;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.BookedlistShopsActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.LocationDialogs;
import com.jalvefen.smartbip.android.util.LocationTracker;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class ShopsFragment extends Fragment {

    protected final static String TAG = ShopsFragment.class.getSimpleName();

    /**
     * POSITION is the default mode and hides the search header; SEARCH shows it.
     */
    enum FilterType {
    	SEARCH,
    	POSITION
    }

    private ListView listView;
    private ImageButton filterSearchButton;
    private ImageButton filterPositionButton;
    private ShopCursorAdapter shopAdapter;
    /**
     * Taken from the session when the fragment is constructed, and cleared in onPause.
     */
    protected final ShopService presenter = AppRegistry.getSession().getShopService();
    ProgressDialog progressDialog;
    protected String shopId;
    FilterType filterType = FilterType.POSITION;
    /**
     * With the default false, onViewCreated goes through loadShops rather than refreshList.
     */
    boolean searchMode = false;
    String state;
    String county;
    String city;
    final ShopListener loadListener = new ShopsServiceCallback(this);

    /**
     * The button for the active filter is disabled and the other one enabled, so tapping only ever
     * switches to the other filter.
     */
    final void updateFilterButtons(View mView) {
        LinearLayout headerLayout = (LinearLayout) mView
                .findViewById(ViewIds.shop_header_search_layout);

        if (filterType == FilterType.POSITION) {
            filterPositionButton.setEnabled(false);
            filterSearchButton.setEnabled(true);

            headerLayout.setVisibility(View.GONE);
        } else {
            filterPositionButton.setEnabled(true);
            filterSearchButton.setEnabled(false);

            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    final void openMap() {
        Fragment fragment = AppRegistry.getActivityFactory()
                .createFragment(ActivityType.ShopsMapFragment, null);
        ((HomeSlidingMenuActivity) getActivity()).showFragment(fragment,
                2);
    }

    /**
     * Inside BookedlistShopsActivity the shop is returned as the activity result under
     * "Extra_Shop" and the activity finishes. Elsewhere a detail fragment is built with the shop
     * under the different key "ExtraShop".
     */
    void openShop(Shop shop) {
        if (getActivity() instanceof BookedlistShopsActivity) {
            Intent data = new Intent();
            data.putExtra("Extra_Shop", shop);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();

        } else {
            Bundle b = new Bundle();
            b.putSerializable("ExtraShop", shop);
            Fragment fragment = AppRegistry
                    .getActivityFactory()
                    .createFragment(ActivityType.ShopDetailFragment,
                            b);
            ((HomeSlidingMenuActivity) getActivity()).showFragment(fragment,
                    2);
        }
    }

    /**
     * Null choices show as empty text. Search is enabled only once both state and county are
     * chosen; city is optional.
     */
    void bindSearchHeader(LinearLayout headerLayout) {

        ViewUtils.setText(headerLayout,
                ViewIds.shops_header_state_textview,
                state == null ? "" : state);
        ViewUtils.setText(
                headerLayout,
                ViewIds.shops_header_county_textview,
                county == null ? "" : county);
        ViewUtils.setText(headerLayout,
                ViewIds.shops_header_city_textview,
                city == null ? "" : city);
        headerLayout.findViewById(ViewIds.shops_header_search_button)
                .setEnabled(state != null && county != null);
    }

    protected void initViews(View mView) {

        listView = (ListView) mView.findViewById(ViewIds.shops_listview);

        View mHeaderView = LayoutInflater.from(getActivity()).inflate(
                Layout.shops_header, null);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addHeaderView(mHeaderView);

        // Starts with no cursor, so the list stays empty until refreshList supplies one.
        shopAdapter = new ShopCursorAdapter(getActivity(), null);

        listView.setAdapter(shopAdapter);

        listView.setOnItemClickListener(new ShopItemClickListener(this));

        mHeaderView.findViewById(ViewIds.shops_header_map_imagebutton)
                .setOnClickListener(new ShopsActionClickListener(this));

        // The favorite row is shown and made clickable only when a favorite is stored; otherwise
        // it is removed from the layout with GONE.
        Shop favorite = SmartBipApplication.loadFavoriteShop();
        if (favorite != null) {
            ViewUtils.setText(mView,
                    ViewIds.shops_favorite_name_textview,
                    favorite.getName());
            ViewUtils.setText(
                    mView,
                    ViewIds.shops_favorite_address_textview,
                    ShopUtils.getAddressLine(favorite, getActivity()));

            mView.findViewById(ViewIds.shops_favorite_layout)
                    .setVisibility(View.VISIBLE);

            mView.findViewById(ViewIds.shops_favorite_layout)
                    .setOnClickListener(new ShopClickListener(this, favorite));
        } else {
            mView.findViewById(ViewIds.shops_favorite_layout)
                    .setVisibility(View.GONE);
        }

        // Filters
        LinearLayout headerLayout = (LinearLayout) mHeaderView
                .findViewById(ViewIds.shop_header_search_layout);

        bindSearchHeader(headerLayout);

        ViewUtils.setOnClickListener(
                headerLayout,
                ViewIds.shops_header_state_textview,
                new ShopsFirstChoiceClickListener(this, headerLayout));
        ViewUtils.setOnClickListener(
                headerLayout,
                ViewIds.shops_header_county_textview,
                new ShopsSecondChoiceClickListener(this, headerLayout));
        ViewUtils.setOnClickListener(
                headerLayout,
                ViewIds.shops_header_city_textview,
                new ShopsThirdChoiceClickListener(this, headerLayout));
        ViewUtils.setOnClickListener(headerLayout,
                ViewIds.shops_header_search_button,
                new ShopsReloadClickListener(this));

        filterSearchButton = (ImageButton) mHeaderView
                .findViewById(ViewIds.shops_header_search_filter_imagebutton);
        filterPositionButton = (ImageButton) mHeaderView
                .findViewById(ViewIds.shops_header_position_filter_imagebutton);

        filterSearchButton.setOnClickListener(new ShopsSearchFilterClickListener(this, mView));
        filterPositionButton.setOnClickListener(new ShopsPositionFilterClickListener(this, mView));

        updateFilterButtons(mView);

        // When the fragment is used to pick a shop, the map button and its divider are hidden.
        if (getActivity() instanceof BookedlistShopsActivity) {
            ViewUtils.setVisible(mView,
                    ViewIds.shops_header_map_imagebutton, false);
            ViewUtils.setVisible(mView,
                    ViewIds.shops_header_divider_view, false);
        }
    }

    /**
     * The progress dialog is shown on the UI thread, and the query work runs on a separate thread.
     */
    protected void loadShops() {
        progressDialog = ProgressDialog.show(
                getActivity(), "", getActivity()
                        .getString(StringResourceIds.please_wait));
        new Thread(new ShopsRefreshRunnable(this)).start();
    }

    /**
     * The location is null until a fix exists, and POSITION still queries with that null. SEARCH
     * needs a county, whose name is turned into a code, and city may be null. Without a county the
     * cursor is set to null, which empties the list.
     */
    protected void refreshList() {
        final LatLng ll;
        Location location = LocationTracker.getInstance().getLastLocation();
        if (location == null) {
            ll = null;
        } else {
            ll = new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (filterType == FilterType.POSITION) {
            shopAdapter.changeCursor(presenter.queryShopsNear(ll));
        } else if (filterType == FilterType.SEARCH) {
            if (county != null) {
                shopAdapter.changeCursor(presenter.queryShops(getActivity(), LocationDialogs.getCountyCodeByName(getActivity(), county), city, ll));
            } else {
                shopAdapter.changeCursor(null);
            }
        }
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A shop id is only read when arguments were passed; otherwise shopId stays null.
        if (getArguments() != null) {
            shopId = getArguments().getString(
                    "Extra_Shop_Id");
        }

        View mView = inflater.inflate(Layout.shops_fragment, null);

        return mView;
    }

    @Override
    public void onPause() {
        presenter.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();
        }

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_shops));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The POSITION filter and the distances read the location this keeps up to date.
        LocationTracker.getInstance().startTracking(getActivity(), true);
        // The views and adapter must exist before refreshList or loadShops use shopAdapter.
        initViews(view);
        if (searchMode) {
            refreshList();
        } else {
            loadShops();
        }
    }
}
