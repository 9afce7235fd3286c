/*
 * Shows a saved shopping list in a drag-reorderable list and lets the user add, edit, delete and
 * reorder items, with confirm dialogs for deleting and for deselect-all. Items are read from a
 * FileStore under one key and wrapped as DTOs in a DtoListAdapter. saveItem, removeItem and
 * onPause write the adapter's models back under the same key, and onResume reloads them.
 * onActivityCreated must run before onResume and onContentResume, because it creates the store,
 * the adapter and the list view they use. Edit mode flips the adapter's selectable flag and
 * attaches the drop listener only while it is on, and separate listener classes call back into the
 * package-private methods here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.commonsware.cwac.tlv.TouchListView;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.ShoplistItemDto;
import com.jalvefen.smartbip.android.models.ShoplistItem;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.DialogHelper;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.store.FileStore;
import it.app3.android.libs.store.IStore;

import java.util.ArrayList;

public class ShoplistFragment extends BaseFragment {

    protected final String logTag = ShoplistFragment.class.getSimpleName();
    private ActionBar actionBar;
    private FileStore store;
    /**
     * Package-private, so it is visible to the listener classes in this package.
     */
    DtoListAdapter<ShoplistItem, ShoplistItemDto> shoplistAdapter;
    private TouchListView touchListView;
    ImageButton deselectAllButton;
    /**
     * One instance is created with the fragment, and toggleEditMode attaches and detaches this
     * same instance.
     */
    private final TouchListView.DropListener dropListener = new ItemMoveListener(
            this);

    /**
     * With a null item, meaning a new entry, the fields keep whatever the inflated layout holds.
     */
    private void bindItemToView(View view, ShoplistItem item) {
        EditText descriptionEditText = (EditText) view
                .findViewById(ViewIds.description_edittext);
        TextView amountTextView = (TextView) view
                .findViewById(ViewIds.amount_textview);
        if (item != null) {
            descriptionEditText.setText(item.getDescription());
            amountTextView.setText(Integer.toString(item.getAmount()));
        }
    }

    /**
     * The confirm listener is given the DTO, so it can act on that exact adapter entry.
     */
    void confirmDelete(ShoplistItemDto item) {
        DialogHelper.showConfirmDialog(getActivity(), this
                        .getString(StringResourceIds.shoplist_confirm_delete),
                this.getString(StringResourceIds.yes_delete), this
                .getString(StringResourceIds.no_keep),
                new ShoplistDeleteItemConfirmListener(this, item));
    }

    /**
     * A null item opens the dialog for a new entry. The plus and minus listeners share the
     * dialog's amount view, and the positive button's listener gets the dialog view and the item
     * so the edited fields can be read back.
     */
    void showItemDialog(ShoplistItem item) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(
                Layout.dialog_shopping_item, null);

        TextView amountTextView = (TextView) dialogView
                .findViewById(ViewIds.amount_textview);

        Button plusButton = (Button) dialogView
                .findViewById(ViewIds.plus_button);
        Button minusButton = (Button) dialogView
                .findViewById(ViewIds.minus_button);

        plusButton.setOnClickListener(new QuantityIncrementListener(
                this, amountTextView));
        minusButton.setOnClickListener(new QuantityDecrementListener(
                this, amountTextView));

        bindItemToView(dialogView, item);

        AlertDialog.Builder builder = new AlertDialog.Builder(this
                .getActivity());

        builder.setTitle(StringResourceIds.add_shopping_item)
                .setView(dialogView);
        builder.setPositiveButton(StringResourceIds.ok,
                new DeleteItemDialogListener(this, dialogView,
                        item)).setNegativeButton(StringResourceIds.cancel,
                null);

        builder.create();

        // The window exists once the dialog is created, so the input mode is set here, before
        // show().
        AlertDialog alert = builder.create();

        // show the soft keyboard together with the dialog
        alert.getWindow().setSoftInputMode(5);

        alert.show();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The store must exist before loadItems runs on the next lines.
        store = new FileStore(getActivity());

        shoplistAdapter = new DtoListAdapter<ShoplistItem, ShoplistItemDto>(
                getActivity());
        shoplistAdapter.setClickListener(new ShoplistAdapterListener(this));

        // An empty list comes back when nothing usable is stored, so the adapter simply starts
        // empty.
        ArrayList<ShoplistItem> items = loadItems();
        for (ShoplistItem item : items) {
            shoplistAdapter.add(new ShoplistItemDto(item));
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        touchListView = (TouchListView) getActivity().findViewById(
                ViewIds.shoplist_listview);
        // Converts 44 dp to pixels, and the cast truncates: density 2.0 gives 88 px, density 1.5
        // gives 66 px.
        touchListView.setItemHeightNormal((int) (dm.density * 44)); // dp
        touchListView.setItemHeightExpanded((int) (dm.density * 44)); // dp
        touchListView.setRemoveMode(-1);
        touchListView.setGrabberId(ViewIds.shoplist_item_grabber_icon);

        View footer = LayoutInflater.from(getActivity()).inflate(
                Layout.shoplist_footer, null);
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        touchListView.addFooterView(footer);
        touchListView.setAdapter(shoplistAdapter);
        touchListView.setOnItemClickListener(new ShoplistItemClickListener(
                this, footer));

        deselectAllButton = (ImageButton) footer
                .findViewById(ViewIds.deselectall_button);
        // A focusable view inside a list row or footer keeps the list from receiving item clicks,
        // so focus is turned off here.
        deselectAllButton.setFocusable(false);
        deselectAllButton
                .setOnClickListener(new ShoplistActionListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This is the default (main) view for the fragment.
        View view = inflater
                .inflate(Layout.shoplist_fragment, container, false);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps edits when the user leaves the screen.
        saveItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first matters: on the first start, onActivityCreated has already filled the
        // adapter, and without this every item would appear twice.
        shoplistAdapter.clear();
        ArrayList<ShoplistItem> items = loadItems();
        for (ShoplistItem item : items) {
            shoplistAdapter.add(new ShoplistItemDto(item));
        }
        shoplistAdapter.notifyDataSetChanged();

        // The deselect-all button is only visible while at least one item is in the basket.
        deselectAllButton.setVisibility(hasSelectedItem() ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public void refreshContent() {

    }

    /**
     * An empty description discards the dialog input without saving. A new item is created and
     * added only when the text is non-empty; an existing item is changed in place.
     */
    final void saveItem(View dialogView, ShoplistItem item) {

        EditText descriptionEditText = (EditText) dialogView
                .findViewById(ViewIds.description_edittext);
        TextView amountTextView = (TextView) dialogView
                .findViewById(ViewIds.amount_textview);

        if (descriptionEditText.getText().length() != 0) {
            if (item == null) {
                item = new ShoplistItem();
                shoplistAdapter.add(new ShoplistItemDto(item));
            }
            item.setDescription(descriptionEditText.getText().toString());
            // The amount text must parse as an integer ("3" gives 3); any other text makes
            // parseInt throw.
            item.setAmount(Integer.parseInt(amountTextView.getText()
                    .toString()));
            shoplistAdapter.notifyDataSetChanged();
            saveItems();

            // Leaves edit mode and rebuilds the action bar, so the Edit button appears once the
            // list has items.
            this.onContentResume();
        }
    }

    /**
     * The action bar is rebuilt only when the list becomes empty, which removes the Edit button.
     */
    final void removeItem(ShoplistItemDto item) {
        shoplistAdapter.remove(item);
        shoplistAdapter.notifyDataSetChanged();
        saveItems();

        if (shoplistAdapter.isEmpty()) {
            this.onContentResume();
        }
    }

    /**
     * Leaves edit mode, stops drag-reordering and rebuilds the action bar. The close button is
     * added only inside ShoppingContainerActivity, and the Edit button only when the list has
     * items.
     */
    @Override
    public void onContentResume() {

        this.clearSelection();
        touchListView.setDropListener(null);

        actionBar = (ActionBar) getActivity().findViewById(ViewIds.actionbar);
        actionBar.clearLeftButton();
        if (getActivity() instanceof ShoppingContainerActivity) {
            actionBar.setLeftImageButton(DrawableResources.ic_close, new ShoppingContainerClickListener(this));
        }
        actionBar.clearRightButton();
        if (!shoplistAdapter.isEmpty()) {
            actionBar.setRightTextButton(getString(StringResourceIds.edit), new ShoplistRefreshListener(this));
        }
    }

    public void clearSelection() {
        shoplistAdapter.setSelectable(false);
    }

    /**
     * Relies on actionBar having been set by onContentResume. The right button reads Done while
     * selectable and Edit otherwise.
     */
    final void toggleEditMode() {
        shoplistAdapter.setSelectable(!shoplistAdapter.isSelectable());

        actionBar.setRightButtonText(shoplistAdapter.isSelectable() ? getString(StringResourceIds.done) : getString(StringResourceIds.edit));

        if (shoplistAdapter.isSelectable()) {
            touchListView.setDropListener(dropListener);
        } else {

            touchListView.setDropListener(null);
        }
    }

    /**
     * Stops at the first item in the basket; an empty list gives false.
     */
    final boolean hasSelectedItem() {
        for (ShoplistItemDto item : shoplistAdapter.getItems()) {
            if (item.getItem().isInBasket()) {
                return true;
            }
        }

        return false;
    }

    final void confirmDeselectAll() {

        DialogHelper.showConfirmDialog(getActivity(), this
                        .getString(StringResourceIds.shoplist_confirm_deselect_all),
                this.getString(StringResourceIds.confirm), this
                .getString(StringResourceIds.cancel),
                new ClearBoughtConfirmListener(this));
    }

    /**
     * A missing value, or one that is not an ArrayList, yields a new empty list. The element type
     * is not checked.
     */
    private ArrayList<ShoplistItem> loadItems() {

        ArrayList<ShoplistItem> result = null;

        Object object = store.get("ShoppingListKeyFile", IStore.StoreType.Persistent);

        if (object == null || !(object instanceof ArrayList<?>)) {
            result = new ArrayList<ShoplistItem>();
        } else {
            result = (ArrayList<ShoplistItem>) object;
        }

        return result;
    }

    /**
     * Stores the adapter's models in their current list order, under the same key loadItems reads.
     */
    private void saveItems() {
        ArrayList<ShoplistItem> items = shoplistAdapter
                .getModels();
        store.put("ShoppingListKeyFile", items, IStore.StoreType.Persistent);
    }
}
