/*
 * Shows promotions grouped by category for the user's favorite shop. onViewCreated creates the
 * Picasso instance, fills the favorite-shop header, wires the change-shop button and, only when a
 * favorite shop is stored, shows a wait dialog and starts a thread running LoadPromosRunnable with
 * a PromoLoadCallback. That callback posts ShowPromosRunnable or ShowPromoErrorRunnable to the UI
 * thread. showCategories then rebuilds the list, with one colored block per non-empty category
 * holding one view per promo, and tapping a promo opens its detail screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.dto.PromoDto;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.models.PromoCategory;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import it.app3.android.libs.network.LoggingCallListener;

public class PromoCategoriesFragment extends Fragment {

    protected static final String TAG = PromoCategoriesFragment.class.getSimpleName();

    /**
     * Created in onViewCreated before loading starts, so it is set before showCategories builds
     * promo views with it.
     */
    private Picasso picasso;

    /**
     * Taken from the session at construction; LoadPromosRunnable calls loadPromoCategories on it.
     */
    protected final PromoDataSource promoRepository;

    /**
     * The repository holds its listener weakly, so the fragment keeps the pending load's callback.
     */
    LoggingCallListener promoLoadCallback;

    public PromoCategoriesFragment() {
        super();
        promoRepository = AppRegistry.getSession().getPromoDataSource();
    }

    private View createCategoryView(PromoCategory category) {
        String title = category.getName();
        // The category's color string, such as "#FF8800", goes through Color.parseColor, which
        // throws IllegalArgumentException if it cannot parse it.
        int color = Color.parseColor(category.getColor());
        Drawable image = null;

        // Ids 1 to 6 pick a background drawable; any other id leaves image null, so the image view
        // is cleared.
        switch (category.getId()) {
            case 1:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_offers);
                break;
            case 2:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_shopping);
                break;
            case 3:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_technology);
                break;
            case 4:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_home);
                break;
            case 5:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_baby);
                break;
            case 6:
                image = getResources().getDrawable(DrawableResources.bg_promo_category_pets);
                break;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View categoryView = inflater.inflate(Layout.promo_category, null);
        // The title is upper-cased using the device's default locale.
        ViewUtils.setText(categoryView, ViewIds.promo_category_title_textview, title.toUpperCase(Locale.getDefault()));
        ViewUtils.setText(categoryView, ViewIds.promo_category_total_textview, String.valueOf(category.getTotal()));
        ((TextView) ViewUtils.findView(categoryView, ViewIds.promo_category_total_textview)).setTextColor(color);
        ((TextView) ViewUtils.findView(categoryView, ViewIds.promo_category_to_find_textview)).setTextColor(color);
        // The same parsed color tints the total, the "to find" text, the divider and the root
        // background.
        ViewUtils.findView(categoryView, ViewIds.promo_category_divider_view).setBackgroundColor(color);
        ViewUtils.findView(categoryView, ViewIds.promo_category_root_layout).setBackgroundColor(color);
        ((ImageView) ViewUtils.findView(categoryView, ViewIds.promo_category_imageview)).setImageDrawable(image);

        // One listener serves both the find-all layout and the button of this category.
        FindAllPromosClickListener findPromoClickListener = new FindAllPromosClickListener(PromoCategoriesFragment.this);
        ViewUtils.setOnClickListener(categoryView, ViewIds.promo_category_find_all_layout, findPromoClickListener);
        ViewUtils.setOnClickListener(categoryView, ViewIds.promo_category_find_all_button, findPromoClickListener);

        return categoryView;
    }

    private void loadPromos() {
        // With no favorite shop, no dialog is shown and nothing is loaded, so the list stays as
        // inflated.
        final Shop favoriteShop = SmartBipApplication.loadFavoriteShop();

        if (favoriteShop != null) {
            final ProgressDialog progressDialog =
                    ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));

            // Replaces the callback from any earlier load.
            promoLoadCallback = new PromoLoadCallback(this, progressDialog);
            new Thread(new LoadPromosRunnable(this, favoriteShop, promoLoadCallback)).start();
        }
    }

    final void showCategories(ArrayList<PromoCategory> promoCategories) {
        LinearLayout promoCategoryLinearLayout = (LinearLayout) getView().findViewById(ViewIds.promo_list_layout);
        // Removing old views first makes repeated calls replace the list instead of appending to
        // it.
        promoCategoryLinearLayout.removeAllViews();

        for (PromoCategory category : promoCategories) {
            // Categories with no promos get no view at all.
            if (!category.getPromos().isEmpty()) {
                View categoryView = createCategoryView(category);
                LinearLayout categoryLayout = (LinearLayout) categoryView.findViewById(ViewIds.promo_category_list_layout);
                for (Promo promo : category.getPromos()) {
                    // Each promo is wrapped in a PromoDto that shares this fragment's Picasso; its
                    // view is created and bound at position 0 with no parent.
                    PromoDto dto = new PromoDto(picasso, promo);
                    View promoView = dto.createView(getActivity(), null);
                    dto.bindView(getActivity(), promoView, 0, null);
                    // Each promo view gets its own listener carrying that promo.
                    promoView.setOnClickListener(new PromoClickListener(this, promo));
                    categoryLayout.addView(promoView);
                }
                promoCategoryLinearLayout.addView(categoryView);
            }
        }
    }

    private void showFavoriteShop() {
        final Shop favoriteShop = SmartBipApplication.loadFavoriteShop();
        // Without a favorite shop the header keeps its layout defaults.
        if (favoriteShop != null) {
            ViewUtils.setText(getActivity(), ViewIds.promo_category_shop_favorite_textview, favoriteShop.getName());
            ViewUtils.setText(getActivity(), ViewIds.promo_category_shop_favorite_subtext_textview,
                    getString(StringResourceIds.shop_is_your_favorite_shop));
            ViewUtils.setText(getActivity(), ViewIds.promo_category_shop_favorite_change_button, getString(StringResourceIds.shop_change_shop));
        }
    }

    private void updateActionBar() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getAppActionBar().clearLeftButton();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, as in the brand screen.
        return inflater.inflate(Layout.promo_category_fragment, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateActionBar();

        // sendScreenView
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_promo_category));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before loadPromos, because the results are shown with this instance.
        picasso = PicassoProvider.createPicasso(getActivity());

        showFavoriteShop();

        ViewUtils.setOnClickListener(view, ViewIds.promo_category_shop_favorite_change_button, new ChangeShopClickListener(this));

        // Loading starts last, after the header and change button are set up.
        loadPromos();
    }

}
