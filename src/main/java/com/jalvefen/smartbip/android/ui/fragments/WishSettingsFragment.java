/*
 * Manages wishlists in a ListView whose header shows login and favourite-shop state plus the
 * selected wishlist, whose rows list wishlists and whose footer creates new ones. onViewCreated
 * builds the views, wires the small listener classes of this package and starts syncShopData.
 * syncWishlists runs a profile call on a worker thread; WishlistSyncCallback posts the result to
 * the UI thread, which starts the shop sync and rebinds the headers. The use, create and delete
 * dialogs all end in refreshWishlists, which rebuilds the adapter from the service, and rows read
 * editMode through isEditing.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.WishlistDto;
import com.jalvefen.smartbip.android.dto.WishlistListener;
import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class WishSettingsFragment extends Fragment implements WishlistListener {

    /**
     * Set to the host activity in onViewCreated and null before that, so service calls that pass
     * it must not run earlier.
     */
    Context context;

    /**
     * Both services are taken from the app session when the fragment is constructed and are read
     * directly by the listener and runnable classes in this package.
     */
    protected final WishlistService wishlistService = AppRegistry.getSession().getWishlistService();
    protected final ProfileApi syncService = AppRegistry.getSession().getProfileApi();

    /**
     * Read by rows through isEditing; reset to false on every resume.
     */
    private boolean editMode;
    /**
     * Created in onViewCreated; holds one WishlistDto row per wishlist that does not belong to the
     * current user.
     */
    private DtoListAdapter<Wishlist, WishlistDto> adapter;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    LoggingCallListener syncListener;

    /**
     * Fills the header's login area from stored data. Signed in, the login prompt is hidden;
     * signed out, it is shown with its Facebook and login buttons wired.
     */
    void bindLoginHeader(View header) {
        final User user = SmartBipApplication.loadUser();
        final GraphUser graphUser = SmartBipApplication.loadGraphUser();

        if (user != null) {

            header.findViewById(ViewIds.wishsettings_login_layout).setVisibility(View.GONE);

            // A favourite shop decides between showing the greeting with the user's first name and
            // showing the info image.
            if(SmartBipApplication.loadFavoriteShop()!=null) {
                header.findViewById(ViewIds.wishsettings_hello_user_layout).setVisibility(View.VISIBLE);
                final TextView helloUserTextView = (TextView) header.findViewById(ViewIds.wishsettings_hello_user_textview);
                final String welcomeLoggedin = String.format(getString(StringResourceIds.wishlist_hello_user), user.getFirstname());
                helloUserTextView.setText(welcomeLoggedin);
                header.findViewById(ViewIds.wishsettings_info_imageview).setVisibility(View.GONE);
            } else {
                header.findViewById(ViewIds.wishsettings_info_imageview).setVisibility(View.VISIBLE);
            }

            // The Facebook picture loads only when Facebook user data is stored; the placeholder
            // shows until the image arrives.
            if (graphUser != null) {
                // load facebook image
                PicassoProvider.createPicasso(getActivity())
                        .load("http://graph.facebook.com/" + graphUser.getId() + "/picture?type=large")
                        .placeholder(DrawableResources.anonymous_login)
                        .into((ImageView)header.findViewById(ViewIds.wishsettings_user_facebook_imageview));

            }

        } else {
            // Signed-out path: both login buttons get new listeners each time the header is
            // rebound.
            header.findViewById(ViewIds.wishsettings_login_layout).setVisibility(View.VISIBLE);
            header.findViewById(ViewIds.wishettings_login_facebook_button)
                    .setOnClickListener(new FacebookLoginClickListener(this));
            header.findViewById(ViewIds.wishettings_enter_button).setOnClickListener(new OpenLoginClickListener(this));

            // With a favourite shop the greeting line is hidden and a welcome text plus a button
            // wired to OpenWishlistClickListener are shown instead; without one only the info
            // image appears.
            if(SmartBipApplication.loadFavoriteShop()!=null) {
                header.findViewById(ViewIds.wishsettings_hello_user_layout).setVisibility(View.VISIBLE);
                header.findViewById(ViewIds.wishsettings_hello_user_textview).setVisibility(View.GONE);
                final TextView subhelloUserTextView = (TextView) header.findViewById(ViewIds.wishsettings_sub_hello_user_textview);
                final String welcomeNoLoggedin = getString(StringResourceIds.wishlist_welcome_no_login);
                subhelloUserTextView.setText(welcomeNoLoggedin);
                ((Button)header.findViewById(ViewIds.wishettings_test_soon_button)).setVisibility(View.VISIBLE);
                ((Button)header.findViewById(ViewIds.wishettings_test_soon_button)).setOnClickListener(new OpenWishlistClickListener(this));
            } else{
                header.findViewById(ViewIds.wishsettings_info_imageview).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every row is redrawn after the flag changes, because rows read it through isEditing.
     */
    private void setEditMode(boolean toggle) {
        editMode = toggle;
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing, and shows no dialog, unless both a favourite shop and a user are stored. The
     * sync runs on a new thread. The dialog goes to ProgressWishlistListener, which is the sync
     * callback.
     */
    final void syncShopData() {
        final Shop shop = SmartBipApplication.loadFavoriteShop();
        final User user = SmartBipApplication.loadUser();
        if(shop!=null && user!=null) {
            // Shown on the UI thread before the worker starts, so it is up for the whole sync.
            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "",
                    getString(StringResourceIds.please_wait));
            final ProgressWishlistListener progressDialogListener = new ProgressWishlistListener(this, progressDialog);

            final Runnable runnable = new ShopSyncRunnable(this, shop, progressDialogListener);
            new Thread(runnable).start();

        }

    }

    /**
     * Writes the favourite shop's name, caption and change-button text; with no favourite shop the
     * header keeps its layout defaults.
     */
    void bindShopHeader(View header) {
        final Shop shop = SmartBipApplication.loadFavoriteShop();
        if(shop!=null) {
            final TextView shopTextView = (TextView) header.findViewById(ViewIds.wishsettings_header_shop_favorite_textview);
            final String shopName = shop.getName();
            shopTextView.setText(shopName);

            ((TextView) header.findViewById(ViewIds.wishsettings_header_shop_favorite_subtext_textview)).setText(getString(StringResourceIds.shop_is_your_favorite_shop));
            ((Button) header.findViewById(ViewIds.wishsettings_header_shop_favorite_change_button)).setText(getString(StringResourceIds.shop_change_shop));
        }
    }

    /**
     * Builds a custom-view dialog asking whether to make this wishlist current; cancel only closes
     * it, and OK goes through UseWishlistListener.
     */
    void showUseWishlistDialog(final Wishlist wishlist) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(Layout.dialog_use_wishlist, null);
        alertDialogBuilder.setView(dialogView);
        final Dialog dialog = alertDialogBuilder.create();

        ((TextView)dialogView.findViewById(ViewIds.dialog_use_wishlist_title_textview)).setText(getString(StringResourceIds.wishlist_use) + " " + wishlist.getTitle());
        dialogView.findViewById(ViewIds.dialog_use_wishlist_cancel_button).setOnClickListener(new CancelDialogListener(this, dialog));
        dialogView.findViewById(ViewIds.dialog_use_wishlist_ok_button).setOnClickListener(new UseWishlistListener(this, wishlist, dialog));
        // Requested before show, since window features can't be requested once the dialog's
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Rebuilds the rows and header from the service's stored wishlists; needs the adapter from
     * onViewCreated and an attached activity.
     */
    final void refreshWishlists() {
        List<Wishlist> wishlists = wishlistService.getAllWishlists(context);
        adapter.clear();
        // Lists of the current user are skipped; for example 3 stored lists with 1 owned by the
        // user give 2 rows.
        for (Wishlist wishlist : wishlists) {
            if (!wishlist.belongsToCurrentUser()) {
                adapter.add(new WishlistDto(wishlist, this));
            }
        }
        adapter.notifyDataSetChanged();

        getActivity().findViewById(ViewIds.wishsettings_header_view_selected_list_layout).setVisibility(View.VISIBLE);
        // When no wishlist is current, the header shows the text "no selected" and a product count
        // of 0.
        final String selectedWishlistName=wishlistService.getCurrentWishlist(getActivity()) != null? wishlistService.getCurrentWishlist(getActivity()).getTitle():"no selected";
        ViewUtils.setText(getActivity(),ViewIds.wishsettings_header_selected_name_textview, selectedWishlistName);
        ViewUtils.setText(getActivity(),ViewIds.wishsettings_header_selected_products_textview, String.format(getString(StringResourceIds.wishlist_product_number), wishlistService.getCurrentWishlist(getActivity()) != null? wishlistService.getCurrentWishlist(getActivity()).getItems().size(): 0));

        // Uses the unfiltered count: with the 3 lists above the layout shows, while a single
        // stored list hides it.
        getActivity().findViewById(ViewIds.wishsettings_header_mylist_layout).setVisibility(wishlists.size() > 1 ? View.VISIBLE : View.GONE);
        getActivity().findViewById(ViewIds.wishlist_create_list_textview).setVisibility(View.VISIBLE);
        // Runs last, once the adapter and header already reflect the new state.
        wishlistService.notifyListeners();
    }

    /**
     *  Create wishlist
     */
    final void saveWishlist(View dialogView) {
        // Taken exactly as typed, with no trimming, so a title of only spaces passes the empty
        // check below.
        final String title = ((EditText)dialogView.findViewById(ViewIds.dialog_save_wishlist_edittext)).getText().toString();
        // Whatever the outcome, the soft keyboard for the title field is hidden at the end.
        if(title!=null) {
            final TextView errorTextView = (TextView)dialogView.findViewById(ViewIds.dialog_save_wishlist_error_textview);
            // An empty title shows an error text in the dialog and saves nothing.
            if(title.equals("")) {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(getString(StringResourceIds.wishlist_error_empty_name));
            } else {
                // A new list gets a random UUID as internal id, the current time as creation date
                // and an empty item list.
                Wishlist wishlist = new Wishlist();
                wishlist.setInternalId(UUID.randomUUID().toString());
                wishlist.setTitle(title);
                wishlist.setCreationDate(new Date());
                wishlist.setItems(new ArrayList<>());
                wishlistService.saveWishlist(getActivity(), wishlist);
            }
        }
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((EditText) dialogView.findViewById(ViewIds.dialog_save_wishlist_edittext)).getWindowToken(), 0);
    }

    /**
     * Acts only when hosted by HomeSlidingMenuActivity; other hosts are left alone, avoiding a
     * failed cast.
     */
    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().b();
        }
    }

    final void toggleEditMode() {
        setEditMode(!editMode);
    }

    /**
     * Called from a row; asks for confirmation with the list title in the message, and
     * DeleteWishlistDialogListener deletes only on the positive button.
     */
    @Override
    public void onWishlistClick(Wishlist wishlist) {
        DialogHelper.showConfirmDialog(getActivity(),
                String.format(getString(StringResourceIds.wishlist_confirm_delete_list), wishlist.getTitle()),
                getString(StringResourceIds.delete), getString(StringResourceIds.cancel),
                new DeleteWishlistDialogListener(this, wishlist));
    }

    @Override
    public boolean isEditing() {
        return editMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; views are bound in onViewCreated once the layout exists.
        View view = inflater.inflate(Layout.wishsettings_fragment, null);
        return view;
    }

    @Override
    public void onResume() {
        // Each return to the screen leaves edit mode and redraws rows; the adapter already exists
        // because onViewCreated runs before onResume.
        super.onResume();
        refreshSlidingMenu();
        editMode = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a profile sync. Stored credentials take priority; otherwise a stored Facebook user
     * with an open session, active or restored from cache, is used; with neither, no call starts.
     */
    final void syncWishlists() {

        // Assigned before any branch, so it is replaced even when no call ends up starting.
        syncListener = new WishlistSyncCallback(this);

        if (SmartBipApplication.loadCredentials() != null) {
            Runnable runnable = new LoginSyncRunnable(this, syncListener);
            new Thread(runnable).start();
        } else if (SmartBipApplication.loadGraphUser() != null) {
            Session session = Session.getActiveSession();
            if (session == null) {
                session = Session.openActiveSessionFromCache(getActivity());
            }
            // A session that exists but isn't opened starts nothing.
            if (session != null && session.isOpened()) {
                Runnable runnable = new FacebookSyncRunnable(this, syncListener);
                new Thread(runnable).start();
            }
        }
    }

    /**
     * Shows the create dialog; both buttons close it, and the dismiss listener refreshes the list
     * afterwards in either case.
     */
    final void showSaveWishlistDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(Layout.dialog_save_wishlist, null);
        alertDialogBuilder.setView(dialogView);
        final Dialog dialog = alertDialogBuilder.create();

        dialogView.findViewById(ViewIds.dialog_save_wishlist_cancel_button).setOnClickListener(new CancelSaveDialogListener(this, dialog));
        dialogView.findViewById(ViewIds.dialog_save_wishlist_save_button).setOnClickListener(new SaveWishlistListener(this, dialogView, dialog));
        dialog.setOnDismissListener(new SaveDialogDismissListener(this));
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput((EditText) dialogView.findViewById(ViewIds.dialog_save_wishlist_edittext), InputMethodManager.SHOW_IMPLICIT);
        // Same ordering as in showUseWishlistDialog: the feature request has to come before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Stored first, since refreshWishlists and the runnables pass this context to the service.
        this.context=getActivity();

        // Created before the header is bound and before setAdapter; the listener classes and
        // onResume rely on it.
        adapter = new DtoListAdapter<>(getActivity());
        final ListView listView = (ListView) view.findViewById(ViewIds.wish_settings_listview);

        // Create the ListView header
        final View header = LayoutInflater.from(getActivity()).inflate(Layout.wishsettings_header, null);
        // Add the header
        listView.addHeaderView(header, null, false);
        // The header was added as non-selectable and is bound right away from stored shop and user
        // data.
        bindShopHeader(header);
        bindLoginHeader(header);

        // Like the header, the footer is added before setAdapter, which older Android ListView
        // versions require.
        final View footer = LayoutInflater.from(getActivity()).inflate(Layout.wishsettings_footer, null);
        listView.addFooterView(footer);
        listView.setAdapter(adapter);

        // Set listeners
        ViewUtils.setOnClickListener(header, ViewIds.wishsettings_header_shop_favorite_change_button, new OpenShopsListener(this));

        // A row tap opens the use-wishlist dialog through WishlistItemActionListener.
        adapter.setClickListener(new WishlistItemActionListener(this));
        header.findViewById(ViewIds.wishsettings_on_edit_toogle).setOnClickListener(new EditToggleListener(this));
        footer.findViewById(ViewIds.wishlist_create_list_textview).setOnClickListener(new CreateWishlistListener(this));

        ViewUtils.setOnClickListener(header, ViewIds.wishsettings_header_view_selected_list_layout, new SelectedListClickListener(this));

        // Started last, once the adapter and header exist, so the sync's callback finds them
        // ready.
        syncShopData();
    }

}
