/*
 * Shows the shopping cart screen, using the cart handler taken from the session when the fragment
 * is constructed. Each resume shows a wait dialog and starts a background thread whose
 * RequestListener holds this fragment and that dialog. updateBasketView rebuilds the list from the
 * cart handler's shopped items, switches between the list and empty layouts, shows the last added
 * or removed item, and writes the totals. onActivityCreated must run before any view update,
 * because it creates the adapter and binds it to the list. onContentResume resets the action bar
 * buttons and turns off row selection.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.ConnectionParameters;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.dto.ShoppedItemDto;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.InfoBoxFooter;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

public class BasketFragment extends BaseFragment {

    /**
     * Null until onActivityCreated creates it; refreshItems fills it, and its emptiness drives the
     * list, empty layout and remove button states.
     */
    protected DtoListAdapter<ShoppedItem, ShoppedItemDto> adapter;
    /**
     * Fetched once from the session in the constructor, so this fragment keeps using that cart
     * handler for its whole life.
     */
    protected final CartHandler basketManager;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    RequestListener listener;

    public BasketFragment() {
        super();
        basketManager = AppRegistry.getSession().getCartHandler();
    }

    private void loadBasket() {
        // The dialog has an empty title and is created on the calling thread before any background
        // work starts.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));

        // Replaces any listener left from an earlier resume.
        listener = new RequestListener(this, progressDialog);
        // A new thread is started on every call, and onResume calls this each time the screen
        // returns.
        new Thread(new DeferredCallRunnable(this, listener)).start();
    }

    @Override
    public void refreshContent() {
    }

    protected void setupViews() {
        setupButtonListeners();
    }

    /**
     * Only cancels pending hide callbacks on the footer; the null check covers layouts that have
     * no footer view.
     */
    protected void hideFooter() {
        InfoBoxFooter infoBoxFooter = (InfoBoxFooter) ViewUtils.findView(getActivity(), ViewIds.basket_footer);
        if (infoBoxFooter != null) {
            infoBoxFooter.cancelHideCallbacks();
        }
    }

    /**
     * refreshItems must run before the visibility calls, which read the refreshed adapter; with
     * zero items the list layout is hidden, the empty layout shown and the remove button disabled.
     */
    protected void updateBasketView() {
        Basket basket = basketManager.getBasket().getBasket();

        refreshItems();

        ViewUtils.setVisible(getActivity(), ViewIds.basket_listview_layout, !adapter.isEmpty());
        ViewUtils.setVisible(getActivity(), ViewIds.basket_empty_layout, adapter.isEmpty());

        updateLastItem();

        ViewUtils.setEnabled(getActivity(), ViewIds.basket_remove_item_button, !adapter.isEmpty());

        // Each label is the localized text, a space, then the euro amount, with gross price and
        // applied discount read from the same basket.
        ViewUtils.setText(getActivity(), ViewIds.basket_discount_layout_price_textview,
                getString(StringResourceIds.total_gross_price) + " " + CurrencyFormatter.formatEuro(getActivity(), basket.getGrossPrice()));
        ViewUtils.setText(getActivity(), ViewIds.basket_discount_layout_discount_textview,
                getString(StringResourceIds.total_discount) + " " + CurrencyFormatter.formatEuro(getActivity(), basket.getActualDiscount()));

        updateFooter();
    }

    protected void updateFooter() {
        // The footer shows the item count and the net price, whereas the discount layout above
        // shows gross price and discount.
        Basket basket = basketManager.getBasket().getBasket();

        ViewUtils.setText(getActivity(), ViewIds.footer_amount_textview, CurrencyFormatter.formatItemsAmount(getActivity(),
                basket.getShoppedItemsNumber()));
        ViewUtils.setText(getActivity(), ViewIds.footer_price_textview, CurrencyFormatter.formatEuro(getActivity(),
                basket.getNetPrice()));
    }

    /**
     * The panel appears only when both the last action and the last item exist, and it takes the
     * title view's place; "store" gives the added text and add color, while any other non-null
     * action gives the removed text and delete color.
     */
    protected void updateLastItem() {
        String lastAction = basketManager.getBasket().getLastAction();
        ShoppedItem lastItem = basketManager.getBasket().getLastItem();

        if ((lastAction != null) && (lastItem != null)) {
            ViewUtils.setVisible(getActivity(), ViewIds.basket_last_item_layout, true);
            ViewUtils.setVisible(getActivity(), ViewIds.basket_title_textview, false);

            if ("store".equals(lastAction)) {
                ViewUtils.setText(getActivity(), ViewIds.basket_last_item_title, getString(StringResourceIds.last_item_added_to_basket));
                ViewUtils.findView(getActivity(), ViewIds.basket_last_item_title).setBackgroundColor(
                        getResources().getColor(ColorResources.last_item_title_add_background_color));
            } else {
                ViewUtils.setText(getActivity(), ViewIds.basket_last_item_title, getString(StringResourceIds.last_item_removed_from_basket));
                ViewUtils.findView(getActivity(), ViewIds.basket_last_item_title).setBackgroundColor(
                        getResources().getColor(ColorResources.last_item_title_del_background_color));
            }

            ViewUtils.setText(getActivity(), ViewIds.basket_last_item_description, lastItem.getDescription());
            ViewUtils.setText(getActivity(), ViewIds.basket_last_item_price, CurrencyFormatter.formatEuro(getActivity(), lastItem.getItemGrossPrice()));

            String promoMessage = lastItem.getMessagePromoDiscount();
            // The promo line is shown only for a non-empty message, so null and "" both hide it.
            if (promoMessage != null && promoMessage.length() > 0) {
                ViewUtils.setVisible(getActivity(), ViewIds.basket_last_item_promo, true);
                ViewUtils.setText(getActivity(), ViewIds.basket_last_item_promo, promoMessage);
            } else {
                ViewUtils.setVisible(getActivity(), ViewIds.basket_last_item_promo, false);
            }
        } else {
            ViewUtils.setVisible(getActivity(), ViewIds.basket_last_item_layout, false);
        }
    }

    protected void refreshItems() {
        // Clearing and re-adding every item keeps the list identical to the cart handler's items,
        // with one change notification after the loop.
        adapter.clear();

        for (ShoppedItem item : basketManager.getShoppedItems()) {
            // Each model item is wrapped in a DTO built by the registry's DTO factory.
            adapter.add(AppRegistry.getDto().createShoppedItemDto(item));
        }

        adapter.notifyDataSetChanged();
    }

    protected void setupButtonListeners() {
        ScannerClickListener addItemListener = new ScannerClickListener(this);
        ViewUtils.setOnClickListener(getActivity(), ViewIds.basket_add_item_button, addItemListener);

        RemoveProductScannerListener removeItemListener = new RemoveProductScannerListener(this);
        ViewUtils.setOnClickListener(getActivity(), ViewIds.basket_remove_item_button, removeItemListener);

        ViewUtils.setOnClickListener(getActivity(), ViewIds.basket_last_item_layout, new LastItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, before setupViews, so listeners and updates find a live adapter.
        adapter = new DtoListAdapter<ShoppedItem, ShoppedItemDto>(getActivity());

        ConnectionParameters connectionParameters = SmartBipApplication.getPrimaryClient().getConnectionParameters();
        ViewUtils.setText(getActivity(), ViewIds.basket_shopname_textview, connectionParameters.getStoreName());

        ListView listView = (ListView) getView().findViewById(ViewIds.basket_listview);
        listView.setAdapter(adapter);
        // ALWAYS_SCROLL makes the list jump to the bottom whenever the adapter data changes, so a
        // newly added item stays visible.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // A transparent selector stops taps from highlighting rows.
        listView.setSelector(android.R.color.transparent);

        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return layoutInflater.inflate(Layout.basket_fragment, container, false);
    }

    @Override
    public void onPause() {
        // Footer callbacks are cancelled before the base pause runs.
        hideFooter();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads after the base resume, so every return to the screen fetches the basket again.
        loadBasket();
    }

    @Override
    public void onContentResume() {
        adapter.setSelectable(false);

        ActionBar actionBar = (ActionBar) getActivity().findViewById(ViewIds.actionbar);
        // Each side is cleared before being set, so buttons left by another screen are replaced.
        actionBar.clearLeftButton();
        actionBar.setLeftImageButton(DrawableResources.ic_close, new ShoppingActionClickListener(this));
        actionBar.clearRightButton();
        actionBar.setRightImageButton(DrawableResources.ic_information, new ActionClickListener(this));
    }
}
