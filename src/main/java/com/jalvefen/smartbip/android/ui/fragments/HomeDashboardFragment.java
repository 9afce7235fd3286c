/*
 * Home screen with a grid of dashboard tiles and a banner pager that scrolls by itself.
 * onViewCreated builds the tiles and wires the pager listeners. It then starts a profile load (not
 * logged in) or a promoted-news load (logged in) on a worker thread behind a progress dialog; the
 * results go to HomeNetworkListener or BannerCallback. Tiles reach onDashboardAction through
 * createActionListener, which opens fragments, help dialogs or the shopping connection.
 * Auto-scroll runs on the shared Handler: startAutoScroll queues autoScrollRunnable, and
 * stopAutoScroll and onPause remove it.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.adapters.BannerPagerAdapter;
import com.jalvefen.smartbip.android.models.DashboardItem;
import com.jalvefen.smartbip.android.models.DashboardItem.DashboardAction;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.List;

public class HomeDashboardFragment extends Fragment {
    protected static final String TAG = HomeDashboardFragment.class.getSimpleName();
    /**
     * These services are fetched from the session once, when the fragment is constructed;
     * DashboardDataLoadTask uses promoService to restore shopping.
     */
    protected final ContentService shopService = AppRegistry.getSession().getContentService();
    protected final CartHandler promoService = AppRegistry.getSession().getCartHandler();
    protected final ProfileApi userService = AppRegistry.getSession().getProfileApi();
    protected final SmartlistManager dashboardService = AppRegistry.getSession().getSmartlistManager();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Only
     * autoScrollRunnable is queued on it.
     */
    final Handler handler = new Handler();
    ViewPager pager;
    BannerPagerAdapter pagerAdapter;
    View.OnTouchListener touchListener;
    Runnable autoScrollRunnable;
    ProgressDialog progressDialog;
    /**
     * Index of the banner page selected last. HomePageChangeListener writes it, and onResume
     * resets it to 0.
     */
    int currentPage;
    /**
     * loadListener receives the profile load and refreshListener the promoted-news load. Both are
     * built once with this fragment.
     */
    final LoggingCallListener loadListener = new HomeNetworkListener(this);
    final LoggingCallListener refreshListener = new BannerCallback(this);
    // The service holds its listener only weakly, so the screen keeps the pending one.
    DashboardBasketCallback basketCallback;

    /**
     * Appends a non-null row with height 0 and weight 1, so every row gets an equal share of the
     * parent's height; a null row is ignored.
     */
    final void addRow(LinearLayout row, LinearLayout parent, int gravity) {
        if (row != null) {
            row.setGravity(gravity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1
            );
            parent.addView(row, lp);
        }
    }

    /**
     * Calls showContent on the sliding menu when the host is HomeSlidingMenuActivity; any other
     * host is skipped.
     */
    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
            activity.getSlidingMenu().showContent();
        }
    }

    /**
     * Offers a retry or a new shopping session through ShoppingChoiceDialogListener.
     */
    final void showRetryDialog() {
        ShoppingChoiceDialogListener retryListener = new ShoppingChoiceDialogListener(this);

        DialogHelper.showConfirmDialog(getActivity(),
                getString(StringResourceIds.retry_or_new_shopping), getString(StringResourceIds.retry),
                getString(StringResourceIds.new_shopping), retryListener);
    }

    /**
     * Shown by the FLYERS action when no favorite shop is stored; ShopsDialogListener handles the
     * buttons.
     */
    private void showFavoriteDialog() {
        DialogHelper.showConfirmDialog(getActivity(), getString(StringResourceIds.shop_favorite_not_set),
                getString(StringResourceIds.ok), getString(StringResourceIds.cancel),
                new ShopsDialogListener(this));
    }

    /**
     * Chooses the landscape or the portrait payment scanner from the horizontal-scan preference.
     */
    final void openPaymentScanner() {
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan())
            getActivity().startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentStartScannerLandscape)));
        else
            getActivity().startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentStartScanner)));
    }

    private void loadUserDataWithDialog() {
        // The dialog is kept in progressDialog so that callbacks on the UI thread can reach it
        // later.
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
        new Thread(new HomeUserLoadTask(this)).start();
    }

    /**
     * Used when the user is logged in. Promoted news is fetched on a worker thread and reported to
     * refreshListener.
     */
    final void loadShopDataWithDialog() {
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
        new Thread(new HomeShopLoadTask(this)).start();
    }

    /**
     * Builds one dot ImageView per adapter page, with only the first one enabled to match page 0;
     * HomePageChangeListener later enables the dot at the selected index. pagerAdapter must be set
     * before this is called.
     */
    final LinearLayout buildPagerCounter() {
        final LinearLayout layout = (LinearLayout) getActivity().findViewById(ViewIds.pager_counter_layout);

        // Clearing first keeps a repeated call from stacking a second set of dots.
        layout.removeAllViews();

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final ImageView image = new ImageView(getActivity());
            image.setImageResource(DrawableResources.spot_pager);
            image.setEnabled(i == 0);
            layout.addView(image);
        }

        return layout;
    }

    final void stopAutoScroll() {
        if (handler != null) handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * removeCallbacks drops any pending run first, so at most one auto-scroll is ever queued. Each
     * call restarts the 3000 ms countdown, while the dashboard is shown: a scroll still settling
     * after onPause queues nothing.
     */
    final void startAutoScroll() {
        stopAutoScroll();
        if (isResumed()) {
            handler.postDelayed(autoScrollRunnable, 3000);
        }
    }

    /**
     * Reached from the SHOPPING action only after a connection code has been checked. It calls
     * connectSkipWifi on the primary client with the saved code, and LoadCallback receives the
     * result together with the same connector.
     */
    protected void loadShopInfo() {
        final SecureConnector shop = SmartBipApplication.getPrimaryClient();
        LoadCallback loadCallback = new LoadCallback(this, shop);
        shop.connectSkipWifi(getActivity(), SmartBipApplication.getPreferences().getConnectionCode(), loadCallback);
    }

    /**
     * The tiles are in a fixed order. Six items give DashboardItemsRunnable two full rows of
     * three.
     */
    protected void setupDashboard(View view) {
        final List<DashboardItem> items = new ArrayList<DashboardItem>();

        items.add(new DashboardItem(DashboardAction.SHOPPING, DrawableResources.dashboard_carrello));
        items.add(new DashboardItem(DashboardAction.PAYMENT, DrawableResources.dashboard_pagamento));
        items.add(new DashboardItem(DashboardAction.LIST, DrawableResources.dashboard_lista));
        items.add(new DashboardItem(DashboardAction.PROMO, DrawableResources.dashboard_promozioni));
        items.add(new DashboardItem(DashboardAction.FLYERS, DrawableResources.dashboard_volantini));
        items.add(new DashboardItem(DashboardAction.SHOPS, DrawableResources.dashboard_shops));

        showDashboardItems(items);
    }

    protected void loadDashboardData(SecureConnector connector) {
        // This dialog is separate from progressDialog and belongs to DashboardBasketCallback,
        // which receives it.
        final ProgressDialog loadDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        // The callback is stored before the thread starts, so it stays reachable for as long as
        // the restore request runs.
        basketCallback = new DashboardBasketCallback(this, loadDialog);
        new Thread(new DashboardDataLoadTask(this, connector, basketCallback)).start();
    }

    /**
     * Routes each tile action. The branches that open a fragment cast the activity to
     * HomeSlidingMenuActivity without checking, so those actions need that host, unlike
     * refreshSlidingMenu.
     */
    protected void onDashboardAction(DashboardAction action) {
        switch (action) {
            case LIST:
                // checkRegisteredUser stops unregistered users. For the rest, the smart list comes
                // before the wish list, and the plain shop list is the fallback.
                if (DialogHelper.checkRegisteredUser(getActivity())) {
                    final SmartlistManager manager = AppRegistry.getSession().getSmartlistManager();
                    if (manager.isEnabled()) {
                        ((HomeSlidingMenuActivity) getActivity()).showFragment(
                                AppRegistry.getActivityFactory().createFragment(ActivityType.SmartlistFragment, null),
                                1);
                    } else if (AppRegistry.getSession().getWishlistService().isEnabled()) {
                        ((HomeSlidingMenuActivity) getActivity()).showFragment(
                                AppRegistry.getActivityFactory().createFragment(ActivityType.WishSettingsFragment, null),
                                1);
                    } else {
                        ((HomeSlidingMenuActivity) getActivity()).showFragment(
                                AppRegistry.getActivityFactory().createFragment(ActivityType.ShoplistFragment, null),
                                1);
                    }
                }
                break;
            case PAYMENT:
                // Payment needs both stored credentials and a stored user. Otherwise a
                // not-logged-in help dialog appears; its null listener is cast to select the
                // showHelpDialog overload taking a DialogInterface.OnClickListener.
                if (SmartBipApplication.loadCredentials() == null || SmartBipApplication.loadUser() == null) {
                    DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.error_user_not_logged),
                            (DialogInterface.OnClickListener) null);
                } else {
                    DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.payment_help_message), new ShowAllClickListener(this));
                }
                break;
            case SHOPPING:
                // The same login check applies first. Then a favorite shop and a saved connection
                // code are both needed before loadShopInfo reconnects.
                if (SmartBipApplication.loadCredentials() == null || SmartBipApplication.loadUser() == null) {
                    DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.error_user_not_logged),
                            (DialogInterface.OnClickListener) null);
                } else if (SmartBipApplication.loadFavoriteShop() == null || SmartBipApplication.getPreferences().getConnectionCode() == null) {
                    // Without a connection code from an earlier shopping there is nothing to
                    // reconnect to, so the shop's code is scanned.
                    DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.shopping_help_message),
                            new ShowDetailsClickListener(this));
                } else {
                    loadShopInfo();
                }
                break;
            case FLYERS:
                // FlyerListFragment loads the favorite shop's flyers, so that shop must exist
                // before the list opens.
                if (SmartBipApplication.loadFavoriteShop() != null) {
                    ((HomeSlidingMenuActivity) getActivity()).showFragment(
                            AppRegistry.getActivityFactory().createFragment(ActivityType.FlyerList, null),
                            1);
                } else {
                    showFavoriteDialog();
                }
                break;
            // PROMO, SHOPS, RECIPES, PRODUCTS and NEWS open their fragment with no precondition.
            // setupDashboard as written adds no tile for RECIPES, PRODUCTS, NEWS or USER.
            case PROMO:
                ((HomeSlidingMenuActivity) getActivity()).showFragment(
                        AppRegistry.getActivityFactory().createFragment(ActivityType.PromoCategoryFragment, null),
                        1);
                break;
            case SHOPS:
                ((HomeSlidingMenuActivity) getActivity()).showFragment(
                        AppRegistry.getActivityFactory().createFragment(ActivityType.ShopsFragment, null),
                        1);
                break;
            case RECIPES:
                ((HomeSlidingMenuActivity) getActivity()).showFragment(
                        AppRegistry.getActivityFactory().createFragment(ActivityType.RecipesFilterFragment, null),
                        1);
                break;
            case PRODUCTS:
                ((HomeSlidingMenuActivity) getActivity()).showFragment(
                        AppRegistry.getActivityFactory().createFragment(ActivityType.ProductsFragment, null),
                        1);
                break;
            case NEWS:
                ((HomeSlidingMenuActivity) getActivity()).showFragment(
                        AppRegistry.getActivityFactory().createFragment(ActivityType.ComunicationsFragment, null),
                        1);
                break;
            case USER:
                // A stored user opens the profile fragment; otherwise the login fragment opens.
                if (SmartBipApplication.loadUser() != null) {
                    ((HomeSlidingMenuActivity) getActivity()).showFragment(
                            AppRegistry.getActivityFactory().createFragment(ActivityType.UserFragment, null),
                            1);
                } else {
                    ((HomeSlidingMenuActivity) getActivity()).showFragment(
                            AppRegistry.getActivityFactory().createFragment(ActivityType.LoginFragment, null),
                                1);
                }
                break;
        }
    }

    /**
     * The parent is found through the activity, so the fragment's view must already be reachable
     * there. The grid build is posted to the parent and runs later on the UI thread.
     */
    public void showDashboardItems(List<DashboardItem> items) {
        final LinearLayout parent = (LinearLayout) ViewUtils.findView(getActivity(), ViewIds.house_dashboard_layout);

        parent.post(new DashboardItemsRunnable(this, items, parent));
    }

    /**
     * Protected, so a subclass can change the click behaviour of every tile in one place.
     */
    protected View.OnClickListener createActionListener(DashboardAction action) {
        return new DashboardActionClickListener(this, action);
    }

    /**
     * Uses the same landscape or portrait choice as openPaymentScanner, but for the screen that
     * opens shopping.
     */
    protected void openShopping() {
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan())
            getActivity().startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.OpenShoppingLandscape)));
        else
            getActivity().startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.OpenShopping)));
    }

    // region Inherited stuff

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null root, the layout_* attributes on the inflated root are ignored.
		View view = inflater.inflate(Layout.house_fragment, null);
		return view;
	}

	@Override public void onPause() {
		super.onPause();

		// Removes the pending auto-scroll. While paused, the isResumed check in startAutoScroll
		// stops a settling scroll from queueing a new one.
		stopAutoScroll();
	}

    @Override public void onResume() {
        super.onResume();

        // Only the stored index is reset here; the pager's own position is not changed.
        currentPage = 0;

        // While pagerAdapter is still null there are no banners to scroll, so no countdown is
        // queued.
        if (pagerAdapter != null) startAutoScroll();

        refreshSlidingMenu();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tiles are built before, and independently of, the network loads below.
        setupDashboard(view);

        final Activity activity = getActivity();

        pager = (ViewPager) activity.findViewById(ViewIds.house_pager);
        pager.setOnPageChangeListener(new HomePageChangeListener(this));

        // autoScrollRunnable has to exist before anything calls startAutoScroll, and the pager
        // listener does so as soon as the pager scrolls.
        autoScrollRunnable = new BannerAutoScrollRunnable(this);

        touchListener = new BannerTouchListener(this);

        pager.setOnTouchListener(touchListener);

        // Logged-in users go straight to the promoted-news load. Otherwise the profile is loaded
        // first through loadListener.
        if (userService.isLoggedIn()) {
            loadShopDataWithDialog();
        } else {
            loadUserDataWithDialog();
        }
    }

	// endregion
}
