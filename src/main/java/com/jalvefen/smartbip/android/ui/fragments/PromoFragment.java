/*
 * Shows the favourite shop's promos in a paged list, with a header holding the filter button and
 * the total text, and a footer button for more. The first page loads on a worker thread started
 * with PromoFirstPageRunnable. The success runnable of PromoPageCallback stores promos, totalCount
 * and nextOffset, then calls showPromos. The footer calls loadPromos(false), which fetches from
 * nextOffset through LoadNextPageRunnable and NextPageCallback. One progress dialog is shown
 * before each load and dismissed by the callback runnables. While resumed, the host shows the
 * filter fragment as its secondary menu; on pause it returns to left menu mode.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.PromoDto;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.models.shop.Shop;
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

public class PromoFragment extends Fragment {

    protected final PromoDataSource appStorage = AppRegistry.getSession().getPromoDataSource();

    protected static final String TAG = PromoFragment.class.getSimpleName();

    private DtoListAdapter<Promo, PromoDto> promoAdapter;
    private Picasso picasso;

    /**
     * Kept across view recreation: onViewCreated loads only when it is empty and otherwise redraws
     * from it.
     */
    protected List<Promo> promos = new ArrayList<Promo>();

    /**
     * First-page responses go through this listener, later pages through nextPageCallback, which
     * LoadNextPageRunnable passes on.
     */
    final LoggingCallListener firstPageCallback = new PromoPageCallback(this);
    final LoggingCallListener nextPageCallback = new NextPageCallback(this);

    ListView listView;
    private View footerView;
    /**
     * Null until a first page succeeds; showPromos and updateTotalText read it.
     */
    Integer totalCount;
    /**
     * Offset of the next page: the last response's offset plus its page size, e.g. 0 + 20 = 20.
     * loadPromos(true) resets it to null.
     */
    Integer nextOffset;
    /**
     * Records whether the last loadPromos call asked for a reload.
     */
    boolean reloading;

    ProgressDialog progressDialog;

    @Override
    public void onResume() {
        super.onResume();
        updateMenu();
        // The cast needs a HomeSlidingMenuActivity host, which shows PromoFilterFragment as its
        // secondary menu while this screen is resumed.
        HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
        activity.showSecondaryMenu(ActivityType.PromoFilterFragment);

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_promo_all));
    }

    private void updateMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
            activity.getSlidingMenu().showContent();
        }
    }

    private void resetMenu() {
        HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
        activity.setLeftMenuMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the secondary menu set in onResume by returning to left menu mode.
        resetMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.promo_fragment, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picasso = PicassoProvider.createPicasso(getActivity());

        promoAdapter = new DtoListAdapter<Promo, PromoDto>(getActivity());

        listView = (ListView) view.findViewById(ViewIds.promo_listview);

        View header = LayoutInflater.from(getActivity()).inflate(
                Layout.promo_header_listview, null);

        listView.addHeaderView(header);
        // The footer goes in before setAdapter, like the header.
        addFooter();
        listView.setAdapter(promoAdapter);
        promoAdapter.setClickListener(new PromoItemClickListener(this));

        View filterButton = header.findViewById(ViewIds.promo_header_filter_button);
        filterButton.setOnClickListener(new PromoFilterButtonClickListener(this));

        // if current list is empty, load promos
        if (promos.isEmpty()) {
            loadFirstPage();
        } else {
            showPromos();
        }
    }

    /**
     * Adds the footer only when the list has none, so loadPromos(true) can restore a footer that
     * showPromos removed without adding a second one.
     */
    private void addFooter() {
        if (listView.getFooterViewsCount() == 0) {
            footerView = LayoutInflater.from(getActivity()).inflate(Layout.footer_listview, null);
            ViewUtils.setOnClickListener(footerView, ViewIds.footer_listview_button,
                    new FooterButtonClickListener(this));
            listView.addFooterView(footerView);
        }
    }

    final void showPromos() {
        // The adapter is rebuilt from the whole promos list each time, not appended to.
        promoAdapter.clear();
        for (Promo promo : promos) {
            promoAdapter.add(new PromoDto(picasso, promo));
        }
        promoAdapter.notifyDataSetChanged();

        // if there are no more pages, remove the footer
        if (totalCount != null && promoAdapter.getCount() == totalCount) {
            // totalCount is unboxed for the comparison: 20 rows with a total of 20 removes the
            // footer, while 20 rows with a total of 45 keeps it.
            listView.removeFooterView(footerView);
        }
        updateTotalText();
    }

    private void updateTotalText() {
        // check if there is a flyer selected and if it has details
        if (appStorage.getSelectedFlyerIds().size() == 1 && totalCount == 0) {
            // With exactly one selected flyer and a total of zero, a fixed message replaces the
            // count.
            ViewUtils.setText(getActivity(), ViewIds.promo_header_total_textview,
                 "Per questo volantino non è presente il dettaglio");    
        } else {
            // Otherwise the total, turned into a string, is formatted into the promo_total
            // resource.
            ViewUtils.setText(getActivity(), ViewIds.promo_header_total_textview,
                    String.format(getString(StringResourceIds.promo_total),
                            Integer.toString(totalCount)));
        }
        
    }

    /**
     * Does nothing when there is no favourite shop. A reload clears nextOffset and restores the
     * footer before the worker starts, so LoadNextPageRunnable reads the reset offset.
     */
    public void loadPromos(boolean reload) {
        Shop shop = SmartBipApplication.loadFavoriteShop();
        if (shop != null) {
            // A dialog that is already showing is reused, so overlapping loads do not stack
            // dialogs.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(
                        StringResourceIds.please_wait));
            }
            this.reloading = reload;
            if (reload) {
                nextOffset = null;
                addFooter();
            }
            new Thread(new LoadNextPageRunnable(this, shop)).start();
        }
    }

    /**
     * Same shop check and dialog handling as loadPromos, but it starts the first-page worker and
     * leaves the offset and footer untouched.
     */
    private void loadFirstPage() {
        Shop shop = SmartBipApplication.loadFavoriteShop();
        if (shop != null) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(
                        StringResourceIds.please_wait));
            }
            new Thread(new PromoFirstPageRunnable(this, shop)).start();
        }
    }
}
