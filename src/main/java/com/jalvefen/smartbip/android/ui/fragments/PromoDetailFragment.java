/*
 * Shows one promo passed in the arguments under "Extra_Promo": its image, title, styled discount
 * and category name, plus a button that adds it to or removes it from the main smartlist. The
 * category name needs the category list. When the data source has none, onViewCreated shows a
 * progress dialog and loads the list on a worker thread. PromoDetailCallback later dismisses the
 * dialog and calls populateViews(null) on the UI thread. populateViews rebuilds the smartlist
 * item, wires the button to ToggleSmartlistClickListener and sets its label from whether the
 * manager already holds the item.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.PromoTextStyler;
import com.jalvefen.smartbip.android.util.ViewUtils;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.UUID;

public class PromoDetailFragment extends Fragment {

    /**
     * Shared session data source; it holds the category list that populateViews searches and that
     * the success runnable stores.
     */
    protected final PromoDataSource appStorage = AppRegistry.getSession().getPromoDataSource();
    /**
     * Passed to the data source by LoadPromoDetailRunnable; its runnables reach back to this
     * fragment through the callback's fragment field.
     */
    final LoggingCallListener callback = new PromoDetailCallback(this);
    /**
     * Set only by loadPromoDetail. The detail callback runnables dismiss it, so they rely on it
     * having been shown first.
     */
    ProgressDialog progressDialog;
    private SmartlistManager smartlistManager = AppRegistry.getSession().getSmartlistManager();
    private Promo promo;
    /**
     * Rebuilt by each populateViews call; updateAddButton and toggleSmartlistItem look it up in
     * the manager.
     */
    private SmartlistItem smartlistItem;

    /**
     * Builds a new smartlist item for the promo each time. The code is a random UUID, the amount
     * is always 1 and the list id is the main list's, which getMainList creates when there is none.
     */
    private SmartlistItem createSmartlistItem(Promo promo) {
        SmartlistItem smartlistItem = new SmartlistItem();
        smartlistItem.setCode(UUID.randomUUID().toString());
        smartlistItem.setDescription(promo.getDescriptionShort());
        smartlistItem.setListId(smartlistManager.getMainList(getActivity()).getId());
        smartlistItem.setAmount(1);
        return smartlistItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenu();
        AnalyticsHelper.sendScreenView(getActivity(),
                getString(StringResourceIds.ga_screen_promo_detail));
    }

    /**
     * Closes the sliding menu to show the content, but only when the host is a
     * HomeSlidingMenuActivity; any other host is left alone.
     */
    private void updateMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
            activity.getSlidingMenu().showContent();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used to resolve the root's layout
        // parameters.
        return inflater.inflate(Layout.promo_detail_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments; PromoItemClickListener puts the
        // Serializable promo under this key.
        promo = (Promo) getArguments().getSerializable("Extra_Promo");
        // With no cached categories they are fetched first, and populateViews runs from the
        // callback instead of here.
        if (appStorage.getCategories() == null) {
            loadPromoDetail();
        } else {
            populateViews(view);
        }
    }

    /**
     * vi is null when called from the callback runnables; the fragment's current root view is used
     * then.
     */
    void populateViews(View vi) {
        if (vi == null) {
            vi = getView();
        }
        
        // The base URL and the image path are joined with no separator added, e.g. base "B" plus
        // path "p.jpg" gives "Bp.jpg".
        String url = appStorage.getImageBaseUrl() + promo.getImageUrl();
        PicassoProvider.createPicasso(getActivity()).load(url)
                .placeholder(DrawableResources.placeholder)
                .into((ImageView) vi.findViewById(ViewIds.promo_detail_imageview));

        ViewUtils.setText(vi, ViewIds.promo_detail_title_textview, promo.getTitle());

        // Stays empty when the categories are null after a failed load, or when no id matches.
        String categoryName = "";
        if (appStorage.getCategories() != null) {
            for (Category cat : appStorage.getCategories()) {
                // Ids are compared by upper-casing both, so "ab12" matches "AB12"; the first match
                // wins.
                if (cat.getId().toUpperCase().equals(promo.getCategory().toUpperCase())) {
                    categoryName = cat.getName();
                    break;
                }
            }
        }
        PromoTextStyler.stylePromo(getActivity(), promo, (TextView) ViewUtils.findView(vi,
                 ViewIds.promo_detail_discount_textview));

        // The divider shows only for a non-empty discount value; null and "" both hide it.
        ViewUtils.setVisible(vi, ViewIds.promo_detail_divider_line, promo
                .getDiscountValue() != null && !promo.getDiscountValue().equals(""));

        ViewUtils.setText(vi, ViewIds.promo_detail_category_textview, categoryName);

        // Rebuilt on every populate, including the one after a category load, before the button
        // label is computed from it.
        smartlistItem = createSmartlistItem(promo);
        // The listener is attached through the activity's view lookup rather than through vi.
        ViewUtils.setOnClickListener(getActivity(), ViewIds.promo_detail_addlist_button,
                new ToggleSmartlistClickListener(this));
        updateAddButton();
    }

    /**
     * The dialog is shown on the UI thread before the worker starts, so the callback runnables
     * find it set.
     */
    private void loadPromoDetail() {
        progressDialog = ProgressDialog.show(getActivity(), "",
                getActivity().getString(StringResourceIds.please_wait));
        new Thread(new LoadPromoDetailRunnable(this)).start();
    }

    private void updateAddButton() {
        // The label depends only on whether resolveItem finds a match: a match means remove, no
        // match means add.
        SmartlistItem item = smartlistManager.resolveItem(getActivity(), smartlistItem);
        boolean exisits = item != null;
        ViewUtils.setText(getActivity(), ViewIds.promo_detail_addlist_button,
                exisits ? getString(StringResourceIds.products_remove_from_list)
                        : getString(StringResourceIds.products_add_in_list_button));
    }

    /**
     * Called by ToggleSmartlistClickListener after the registration check. It deletes or adds the
     * item by the same resolveItem test that sets the label. It then shows a dialog with the main
     * list's title and item count, read after the change, and finally refreshes the button label.
     */
    final void toggleSmartlistItem() {
        // find out if item is in smartlist
        SmartlistItem item = smartlistManager.resolveItem(getActivity(), smartlistItem);
        boolean exisits = item != null;
        if (exisits) {
            // remove item
            smartlistManager.deleteItem(getActivity(), smartlistItem);
            // The list is read after the delete, so the count reflects it; a null items list
            // counts as 0.
            Smartlist list = smartlistManager.getMainList(getActivity());
            DialogHelper.showHelpDialog(
                    (Activity) getActivity(),
                    String.format(getString(StringResourceIds.smartlist_delete_products_from_list),
                            list.getTitle(),
                            list.getItems() != null ? list.getItems().size() : 0),
                    (DialogInterface.OnClickListener) null);
        } else {
            // add item
            smartlistManager.addItem(getActivity(), smartlistItem);

            Smartlist list = smartlistManager.getMainList(getActivity());
            DialogHelper.showHelpDialog(
                    (Activity) getActivity(),
                    String.format(getString(StringResourceIds.smartlist_added_products_in_list),
                            list.getTitle(),
                            list.getItems() != null ? list.getItems().size() : 0),
                    (DialogInterface.OnClickListener) null);

        }
        // Re-reading the manager after the change flips the label to match the new state.
        updateAddButton();
    }
}
