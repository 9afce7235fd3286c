/*
 * Lets the user pick a brand before products are listed. Once the view exists, three image views
 * get brand drawables for the codes "01", "02" and "03", and each, plus the all-brands button,
 * gets a BrandClickListener carrying its code, with null for all. A tap writes the brand into the
 * session's product list view and calls openProductsFragment. onResume clears the action bar's
 * left button and reports a screen view to analytics.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class BrandSelectFragment extends Fragment {

    protected static final String TAG = BrandSelectFragment.class.getSimpleName();

    private ImageView brand01ImageView;
    private ImageView brand02ImageView;
    private ImageView brand03ImageView;
    private Button allBrandsButton;

    /**
     * Taken from the session at construction and shared with BrandClickListener, which writes the
     * chosen brand into it.
     */
    protected final ProductListView brandRepository;

    public BrandSelectFragment() {
        super();
        brandRepository = AppRegistry.getSession().getProductListView();
    }

    /**
     * The index is used as the brand code; null means no brand filter and is passed for the
     * all-brands button.
     */
    private View.OnClickListener createBrandClickListener(String index) {
        return new BrandClickListener(this, index);
    }

    final void openProductsFragment() {
        // Does nothing when another activity hosts the fragment.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            // No arguments are passed; the products screen is created without a brand, which the
            // listener has already written into the shared product list view.
            Fragment fragment = AppRegistry.getActivityFactory().createFragment(ActivityType.ProductsFragment, null);
            ((HomeSlidingMenuActivity) getActivity()).showFragment(fragment, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not applied.
        View view = inflater.inflate(Layout.products_select_brand_fragment, null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The left button is cleared only under HomeSlidingMenuActivity, whose action bar this
        // reads.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getAppActionBar().clearLeftButton();
        }
        // sendScreenView
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_products_select_brand));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        brand01ImageView = (ImageView) ViewUtils.findView(view, ViewIds.products_select_brand_01_imageview);
        // Drawables come from BrandResources by code, matching the codes later given to each
        // tile's listener.
        brand01ImageView.setImageResource(BrandResources.getBrandDrawable("01", getActivity()));
        brand02ImageView = (ImageView) ViewUtils.findView(view, ViewIds.products_select_brand_02_imageview);
        brand02ImageView.setImageResource(BrandResources.getBrandDrawable("02", getActivity()));
        brand03ImageView = (ImageView) ViewUtils.findView(view, ViewIds.products_select_brand_03_imageview);
        brand03ImageView.setImageResource(BrandResources.getBrandDrawable("03", getActivity()));
        allBrandsButton = (Button) ViewUtils.findView(view, ViewIds.products_select_brand_all_imageview);

        brand01ImageView.setOnClickListener(createBrandClickListener("01"));
        brand02ImageView.setOnClickListener(createBrandClickListener("02"));
        brand03ImageView.setOnClickListener(createBrandClickListener("03"));

        // A null brand is how "all brands" is expressed to the product list view.
        allBrandsButton.setOnClickListener(createBrandClickListener(null));

        // Runs after the listeners are set, on every view creation.
        brandRepository.refresh();
    }

}
