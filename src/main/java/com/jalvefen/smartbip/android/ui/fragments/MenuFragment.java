/*
 * Side menu of the home screen: it lists rows and turns a tapped row's action into navigation,
 * mostly by swapping the content fragment of HomeSlidingMenuActivity, starting an activity or
 * opening a dialog. Services taken from the app session decide which optional rows appear.
 * Starting a shopping is a chain: startShopping connects the primary SecureConnector,
 * ShoppingCallback and ShoppingCompleteTask bring success to the UI thread, runWithProgress shows
 * a progress dialog and starts ProductActionRunnable on a new thread, and BasketProgressListener
 * ends in ShoppingStartedTask or HideLoaderTask. Dialog answers come back through small listener
 * classes that call package methods here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.Session;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.dto.MenuActionListener;
import com.jalvefen.smartbip.android.dto.MenuRowDto;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.models.MenuRow;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment implements MenuActionListener {

    /**
     * Each service is fetched from the session once, when the fragment is constructed, and this
     * instance keeps using those objects afterwards.
     */
    protected final CartHandler cartHandler = AppRegistry.getSession().getCartHandler();
    protected final PaymentService paymentService = AppRegistry.getSession().getPaymentService();
    protected final CouponApi couponApi = AppRegistry.getSession().getCouponApi();
    protected final WishlistService wishlistService = AppRegistry.getSession().getWishlistService();
    protected final ProfileApi profileApi = AppRegistry.getSession().getProfileApi();
    protected final SmartlistManager smartlistManager = AppRegistry.getSession().getSmartlistManager();
    protected final PromoDataSource promoDataSource = AppRegistry.getSession().getPromoDataSource();

    /**
     * Null until initMenuList runs from onActivityCreated; refreshMenu calls adapter.clear()
     * first, so it must not run before that.
     */
    protected DtoListAdapter<MenuRow, MenuRowDto> adapter;
    protected View footerView;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    BasketProgressListener progressListener;

    //Offers to retry or to start a new shopping
    final void showRetryDialog() {
        // Reached from HideLoaderTask after a basket error; the user's choice is handled by
        // DialogChoiceListener.
        DialogChoiceListener dialogChoiceListener = new DialogChoiceListener(this);
        DialogHelper.showConfirmDialog(getActivity(),
                getString(StringResourceIds.retry_or_new_shopping),
                getString(StringResourceIds.retry),
                getString(StringResourceIds.new_shopping),
                dialogChoiceListener);
    }

    /**
     * Reached from ShoppingCompleteTask on the UI thread, where the progress dialog has to be
     * created. Each call replaces progressListener with a listener bound to the new dialog.
     */
    void runWithProgress(SecureConnector flow) {
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "",
                getString(StringResourceIds.please_wait));
        progressListener = new BasketProgressListener(this, progressDialog);
        // The connector runs on its own thread so the UI stays responsive; its outcome returns
        // through progressListener, which posts back to the UI thread.
        ProductActionRunnable runnable = new ProductActionRunnable(this, flow, progressListener);
        (new Thread(runnable)).start();
    }

    /**
     * Reached from LogoutConfirmListener after the user confirms. The steps run in order: close
     * the Facebook session, clear stored user data, clear wishlists and promo data, then show the
     * home fragment at position 0.
     */
    final void logout() {
        // With no active session, one is opened from the token cache, so that a login remembered
        // there is also closed and its token cleared.
        Session session = Session.getActiveSession();
        if (session == null) {
            session = Session.openActiveSessionFromCache(getActivity());
        }
        if (session != null && session.isOpened()) {
            //Logout facebook
            session.closeAndClearTokenInformation();
        }

        //clear all users references
        SmartBipApplication.clearGraphUser();
        SmartBipApplication.clearSession();
        SmartBipApplication.getPreferences().clear2();
        // The stored wishlists are cleared and the listeners told, only when the service is
        // enabled.
        if (wishlistService.isEnabled()) {
            wishlistService.clearWishlists(getActivity());
            wishlistService.notifyListeners();
        }

        //clear promotional data
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            promoDataSource.reset();
        }

        //show home fragment
        showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.HouseFragment, null), 0);
    }

    /**
     * Reached from OpenScannerListener; tablets get the landscape scanner activity and other
     * devices the regular one, both resolved through the activity factory.
     */
    final void startPaymentScanner(){
        if (SmartBipApplication.getPreferences().isTablet())
            getActivity().startActivity((new
                    Intent(getActivity(),
                    AppRegistry.getActivityFactory().
                            getActivityClass(ActivityType.PaymentStartScannerLandscape))));
        else
            getActivity().startActivity((new
                    Intent(getActivity(),
                    AppRegistry.getActivityFactory().
                            getActivityClass(ActivityType.PaymentStartScanner))));
    }

    //Sets up the menu list with its footer and fills it
    protected void initMenuList(){
        // The list is found through the activity, so this must run after the fragment's view is
        // attached; onActivityCreated calls it.
        adapter =
                new DtoListAdapter<MenuRow, MenuRowDto>
                        (getActivity());
        ListView listView = (ListView) getActivity().findViewById(ViewIds.menu_listview);
        footerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(Layout.menu_footer_credits, null, false);
        // The footer is added before setAdapter, which older Android versions require, and is
        // marked not selectable, so the credits cannot be selected as a list item.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
        // Fills the rows at once; the rebuild itself is posted to the UI thread.
        refreshMenu();
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the host must be a
     * HomeSlidingMenuActivity or the cast throws ClassCastException; after the swap the sliding
     * menu closes to show the content. In this class position 0 is used for home and 1 for every
     * other screen.
     */
    protected void showFragment(Fragment fragment, int position) {
        if (getActivity() != null) {
            ((HomeSlidingMenuActivity) getActivity()).showFragment(fragment, position);
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();
        }
    }

    @Override
    public void onMenuAction(MenuRow.MenuAction action) {
        // Each case swaps the content fragment through showFragment, starts an activity, or opens
        // a dialog whose listener continues later; an action with no case does nothing.
        switch (action) {
            case Shopping:
                // Shopping and Payment need both stored credentials and a stored user; if either
                // is missing, a help dialog with no click handler explains it.
                if ((SmartBipApplication.loadCredentials() == null || SmartBipApplication.loadUser() == null)) {
                    DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.error_user_not_logged), (DialogInterface.OnClickListener) null);

                } else {
                    // A favourite shop id of 0 means none is set. Without one, or without a stored
                    // connection code, the help dialog's button opens shopping directly, without
                    // startShopping's connection step.
                    boolean hasFavouriteShop = SmartBipApplication.loadFavoriteShop() != null;
                    // With both present, startShopping connects using the stored connection code.
                    if (hasFavouriteShop && SmartBipApplication.getPreferences().getConnectionCode() != null) {startShopping();}
                    else {
                        DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.shopping_help_message), new OpenShoppingListener(this));
                    }
                }
                break;

            case Payment:

                if ((SmartBipApplication.loadCredentials() == null || SmartBipApplication.loadUser() == null)) {
                    DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.error_user_not_logged), (DialogInterface.OnClickListener) null);
                } else {
                    // The scanner only opens from this help dialog's button, through
                    // OpenScannerListener, so the help is always shown first.
                    DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.payment_help_message), new OpenScannerListener(this));
                }
                break;

            case Coupons:
                // Coupons open as a separate activity, not as a content fragment.
                getActivity().startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.Coupons)));
                break;

            case Shops:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShopsFragment, null), 1);
                break;

            case Flyers:
                // Flyers belong to the favourite shop; without one, shopFavoriteNotSet asks the
                // user to pick a shop first.
                if (SmartBipApplication.loadFavoriteShop() != null)
                    showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.FlyerList, null), 1);
                else
                    shopFavoriteNotSet();
                break;

            case Promotions:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.PromoCategoryFragment, null), 1);
                break;

            case Points:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.LoyaltyFragment, null), 1);
                break;

            case Initiative:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.InitiativeFragment, null), 1);
                break;

            case Shoplist:
                // When checkRegisteredUser returns false, nothing is opened here. For a registered
                // user, the smart list replaces the plain shopping list when smartlistManager is
                // enabled.
                if (DialogHelper.checkRegisteredUser(getActivity())) {
                    if (smartlistManager.isEnabled()) {
                        showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.SmartlistFragment, null), 1);
                    } else {
                        showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShoplistFragment, null), 1);
                    }
                }
                break;

            case Bookedlist:
                if (DialogHelper.checkRegisteredUser(getActivity())) {
                    showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistsFragment, null), 1);
                }
                break;

            case Products:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ProductsSelectBrandFragment, null), 1);
                break;

            case Home:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.HouseFragment, null), 0);
                break;

            case Registration:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.RegistrationFragment, null), 1);
                break;

            case Advices:
                // Advices and Comunications open the same fragment type.
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ComunicationsFragment, null), 1);
                break;

            case Comunications:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ComunicationsFragment, null), 1);
                break;

            case Settings:

                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.SettingsFragment, null), 1);
                break;

            case Recipes:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.RecipesFilterFragment, null), 1);
                break;

            case User:
                // With a stored user the profile opens, otherwise the login screen, so the same
                // row serves both states.
                if (SmartBipApplication.loadUser() != null)
                    showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.UserFragment, null), 1);
                else
                    showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.LoginFragment, null), 1);
                break;

            case Login:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.LoginFragment, null), 1);
                break;

            case Logout:
                // Logout only runs after the positive button of this dialog, through
                // LogoutConfirmListener.
                DialogHelper.showConfirmDialog(getActivity(), getString(StringResourceIds.logout_message),
                        getString(StringResourceIds.ok), getString(StringResourceIds.cancel), new LogoutConfirmListener(this));
                break;

            case WhoWeAre:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.WhoWeAre, null), 1);
                break;

            case Vision:
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.Vision, null), 1);
                break;

            case Contacts:
                // The contacts URL from resources travels in the fragment arguments under the key
                // ExtraUrlString.
                Bundle args = new Bundle();
                args.putString("ExtraUrlString", getString(StringResourceIds.url_for_contacts));
                showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.Contacts, args), 1);
                break;
        }
    }

    //Builds the rows shown in the side menu
    protected List<MenuRow> buildMenuRows() {
        // Rows appear in the order added here. The Shopping, Payment and Coupons rows appear only
        // while their service reports enabled, so a change shows only after refreshMenu rebuilds
        // the list.
        List<MenuRow> rows = new ArrayList<MenuRow>();

        // The greeting uses the stored user's first name, or the generic user label when no user
        // is stored.
        String user = String.format(getString(StringResourceIds.menu_welcome_user),
                SmartBipApplication.loadUser() != null?
                        SmartBipApplication.loadUser().getFirstname() :
                        getString(StringResourceIds.menu_user));
        rows.add(new MenuRow(user, null, true, null, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_home), null, false, MenuRow.MenuAction.Home, true));

        rows.add(new MenuRow(getString(StringResourceIds.app_name), null, true, null, true));

        if (cartHandler.isEnabled())
            rows.add(new MenuRow(getString(StringResourceIds.start_new_shopping), null, false, MenuRow.MenuAction.Shopping, true));

        if (paymentService.isEnabled())
            rows.add(new MenuRow(getString(StringResourceIds.pay_with_mobile), null, false, MenuRow.MenuAction.Payment, true));

        if (couponApi.isEnabled())
            rows.add(new MenuRow(getString(StringResourceIds.coupons), null, false, MenuRow.MenuAction.Coupons, true));

        rows.add(new MenuRow(getString(StringResourceIds.menu_shops), null, false, MenuRow.MenuAction.Shops, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_point), null, false, MenuRow.MenuAction.Points, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_products), null, false, MenuRow.MenuAction.Products, true));

        rows.add(new MenuRow(getString(StringResourceIds.menu_shopping_list), null, false, MenuRow.MenuAction.Shoplist, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_news), null, false, MenuRow.MenuAction.Advices, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_flyers), null, false, MenuRow.MenuAction.Flyers, true));
        rows.add(new MenuRow(getString(StringResourceIds.recipes), null, false, MenuRow.MenuAction.Recipes, true));
        rows.add(new MenuRow(getString(R.string.menu_bookedlist), null, false, MenuRow.MenuAction.Bookedlist, true));
        rows.add(new MenuRow(getString(StringResourceIds.shop_initiative_title), null, false, MenuRow.MenuAction.Initiative, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_settings), null, false, MenuRow.MenuAction.Settings, true));
        rows.add(new MenuRow(getString(R.string.menu_who_we_are), null, false, MenuRow.MenuAction.WhoWeAre, true));
        rows.add(new MenuRow(getString(R.string.menu_vision), null, false, MenuRow.MenuAction.Vision, true));
        rows.add(new MenuRow(getString(R.string.menu_contacts), null, false, MenuRow.MenuAction.Contacts, true));
        rows.add(new MenuRow(getString(StringResourceIds.menu_user), null, true, null, true));

        rows.add(new MenuRow(getString(StringResourceIds.menu_user), DrawableResources.ic_menu_login, false, MenuRow.MenuAction.User, true));
        rows.add(new MenuRow("", null, true, null, true));

        return rows;
    }

    /**
     * Clears the adapter at once, then posts the rebuild; when the fragment is detached no task is
     * posted and the list stays empty until the next call.
     */
    public void refreshMenu() {
        adapter.clear();
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new MenuRefreshTask(this));
    }

    //Asks the user to choose a favourite shop
    protected void shopFavoriteNotSet() {
        // OK leads to the shops list through ShopFavoriteListener; cancel leaves the menu as it
        // is.
        DialogHelper.showConfirmDialog(getActivity(),
                getString(StringResourceIds.shop_favorite_not_set),
                getString(StringResourceIds.ok),
                getString(StringResourceIds.cancel),
                new ShopFavoriteListener(this));

    }

    //Ask shopping service to start basket if success create new activity for shopping
    //showing an error dialog in the case of failure
    protected void startShopping() {
        // Reached from onMenuAction only when a favourite shop and a connection code are stored.
        // Success continues through ShoppingCallback into runWithProgress; an error shows its
        // message in a help dialog via ShowErrorTask.
        SecureConnector flow = SmartBipApplication.getPrimaryClient();
        ShoppingCallback callback = new ShoppingCallback(this, flow);
        flow.connectSkipWifi(getActivity(), SmartBipApplication.getPreferences().getConnectionCode(), callback);
    }

    /**
     * Reached from OpenShoppingListener, it opens shopping without the connection step; tablets
     * get the landscape activity.
     */
    protected void openShopping() {
        if (SmartBipApplication.getPreferences().isTablet())
            getActivity().startActivity((new Intent(getActivity(), AppRegistry.getActivityFactory().
                    getActivityClass(ActivityType.OpenShoppingLandscape))));
        else
            getActivity().startActivity((new Intent(getActivity(), AppRegistry.getActivityFactory().
                    getActivityClass(ActivityType.OpenShopping))));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The parent runs first; initMenuList then needs the activity and the inflated list to be
        // in place.
        super.onActivityCreated(savedInstanceState);
        this.initMenuList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no container layout parameters are applied and the view is
        // not attached here; the fragment manager attaches the returned view.
        return inflater.inflate(Layout.menu_list, null);
    }

}
