/*
 * Shows one product passed in the arguments and lets the user add it to or remove it from the main
 * smart list. Binding needs the product categories: when the shared ProductListView has none,
 * loadProductDetails shows a progress dialog and starts a thread running LoadDetailRunnable, whose
 * callback later posts ProductDetailSuccessRunnable to store the categories and bind with a null
 * view. Otherwise onViewCreated binds at once. The list button is driven by smartlistItem, built
 * during binding and checked against the list on each refresh and toggle.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.models.smartlist.Suggestion.SuggestionType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.UUID;

public class ProductDetailFragment extends Fragment {
    /**
     * Session product list service; whether it already holds categories decides if binding can run
     * without a request.
     */
    ProductListView productService = AppRegistry.getSession().getProductListView();
    private SmartlistManager smartlistService = AppRegistry.getSession().getSmartlistManager();

    Product product;
    /**
     * One instance per fragment, reused by the detail request; it reaches the dialog and views
     * through this fragment.
     */
    final LoggingCallListener callback = new ProductDetailCallback(this);

    /**
     * Null until bindProductViews runs, so refreshing or toggling the list button is only valid
     * after binding.
     */
    private SmartlistItem smartlistItem;

    /**
     * Builds this product's list entry with amount 1 in the main list (created when there is none
     * yet). Each call gives it a new random UUID code.
     */
    private SmartlistItem createSmartlistItem(Product product) {
        SmartlistItem item = new SmartlistItem();
        item.setCode(UUID.randomUUID().toString());
        item.setDescription(product.getDescriptionShort());
        item.setListId(smartlistService.getMainList(getActivity()).getId());
        item.setAmount(1);
        item.setBrand(product.getBrand());
        item.setType(SuggestionType.PRODUCT);
        return item;
    }

    private void closeSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().showContent();
        }
    }

    /**
     * Set by loadProductDetails and dismissed by the success or failure runnable.
     */
    ProgressDialog progressDialog;

    void bindProductViews(View view) {
        // The success path passes null because it runs after onViewCreated, so the fragment's own
        // root view is used.
        if (view == null) {
            view = getView();
        }

        // The image URL is the service's brand name string followed directly by the product's
        // image URL, with no separator added.
        String imageUrl = productService.getBrandName() + product.getImageUrl();
        Picasso picasso = PicassoProvider.createPicasso(getActivity());
        picasso.load(imageUrl).placeholder(DrawableResources.placeholder).into((ImageView) view.findViewById(ViewIds.product_detail_imageview));
        ViewUtils.setText(view, ViewIds.product_detail_title_textview, product.getTitle());

        String categoryName = "";
        if (productService.getCategories() != null) {
            for (Category category : productService.getCategories()) {
                // Ids are compared after upper-casing both sides, so "abc" matches "ABC"; the
                // first match wins, and the name stays empty when nothing matches or no categories
                // are loaded.
                if (category.getId().toUpperCase().equals(product.getCategory().toUpperCase())) {
                    categoryName = category.getName();
                    break;
                }
            }
        }

        ViewUtils.setText(view, ViewIds.product_detail_category_textview, categoryName);
        ImageView brandImageview = (ImageView) ViewUtils.findView(view, ViewIds.product_detail_brand_imageview);
        brandImageview.setImageResource(BrandResources.getBrandDrawable(product.getBrand(), getActivity()));

        // The external info button is shown only for a non-null, non-empty URL; the listener is
        // attached either way.
        ViewUtils.setVisible(view, ViewIds.product_detail_external_info_button, product.getAdditionalInfoUrl() != null  && product.getAdditionalInfoUrl().length() > 0);
        ViewUtils.setOnClickListener(view, ViewIds.product_detail_external_info_button, new ProductInfoClickListener(this));

        // Rebuilt on every bind, so the button state refers to the product currently shown.
        smartlistItem = createSmartlistItem(product);

        // This button is looked up through the activity rather than through the passed view.
        ViewUtils.setOnClickListener(getActivity(), ViewIds.product_detail_addlist_button, new AddToListClickListener(this));

        refreshAddButton();
    }

    private void refreshAddButton() {
        // The label follows whether the list service resolves the item: remove text when found,
        // add text otherwise.
        boolean inList = smartlistService.resolveItem(getActivity(), smartlistItem) != null;
        ViewUtils.setText(getActivity(), ViewIds.product_detail_addlist_button, inList ? getString(StringResourceIds.products_remove_from_list) : getString(StringResourceIds.products_add_in_list_button));
    }

    final void toggleProductInList() {
        // Membership is checked again here rather than cached, so the toggle follows the list's
        // current contents.
        boolean inList = smartlistService.resolveItem(getActivity(), smartlistItem) != null;
        if (inList) {
            smartlistService.deleteItem(getActivity(), smartlistItem);

            Smartlist smartlist = smartlistService.getMainList(getActivity());
            // The confirmation reports the main list's title and its item count after the removal,
            // using 0 when the list has no item collection.
            DialogHelper.showHelpDialog(
                    (Activity)getActivity(),
                    String.format(
                            getString(StringResourceIds.smartlist_delete_products_from_list),
                            smartlist.getTitle(),
                            smartlist.getItems() != null ? smartlist.getItems().size() : 0
                    )
                    ,
                    null
            );
        }
        else {
            smartlistService.addItem(getActivity(), smartlistItem);

            Smartlist smartlist = smartlistService.getMainList(getActivity());
            // Same message shape as for removal, counting the list after the addition.
            DialogHelper.showHelpDialog(
                    (Activity) getActivity(),
                    String.format(
                            getString(StringResourceIds.smartlist_added_products_in_list),
                            smartlist.getTitle(),
                            smartlist.getItems() != null ? smartlist.getItems().size() : 0
                    )
                    , null);
        }

        refreshAddButton();
    }

    private void loadProductDetails() {
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
        new Thread(new LoadDetailRunnable(this)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.product_detail_fragment, null);
    }

    public void onResume() {
        super.onResume();

        closeSlidingMenu();
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_products_detail));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The product arrives as a Serializable under "Extra_Product", the key
        // ProductItemClickListener puts it under.
        product = (Product) getArguments().getSerializable("Extra_Product");

        // Categories already loaded elsewhere in the session let binding happen without a network
        // round trip.
        if (productService.getCategories() == null) {
            loadProductDetails();
        }
        else {
            bindProductViews(view);
        }
    }
}
