/*
 * Displays the current smartlist from the local SmartlistManager as a sorted list of checkable
 * items, and wires the footer buttons, header and promo widget of whichever activity hosts it.
 * Every resume until refreshContent clears firstLoad starts syncLists, which shows a progress
 * dialog and runs StartLoadRunnable on a new thread; later resumes only rebuild the rows through
 * refreshList. A checked item, or an item returned from another screen through onActivityResult,
 * is written to the store, and then the view is rebuilt or synced again. refreshList does nothing
 * while updating is true.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.SmartlistItemCheckedListener;
import com.jalvefen.smartbip.android.dto.SmartlistItemDto;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.SmartlistActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidgetListener;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The list rows report checks back through onSmartlistItemChecked, and the promo widget attached
 * in setupViews reports its add button through onAddClicked.
 */
public class SmartlistFragment extends BaseFragment implements SmartlistItemCheckedListener, PromoWidgetListener {
    public static final String TAG = SmartlistFragment.class
            .getSimpleName();
    /**
     * Reset to 0 and recounted on every refreshList. In shopping mode it counts only items whose
     * cart quantity reaches the listed amount; otherwise it counts every item the store marks as
     * in the list.
     */
    protected int checkedCount;
    protected DtoListAdapter<SmartlistItem, SmartlistItemDto> adapter;
    /**
     * While true, refreshList returns without touching the rows; refreshContent sets it before
     * syncing.
     */
    boolean updating;
    /**
     * The host activity, set in onViewCreated and used for store calls and the list picker dialog;
     * it is null before the view exists.
     */
    protected Context context;
    /**
     * Supplied by the host activity in setupViews and null under any other host, in which case
     * attach is skipped.
     */
    private PromoWidget footer;
    protected final SmartlistManager smartlistStore = AppRegistry
            .getSession().getSmartlistManager();
    protected final CartHandler shoppedItemStore = AppRegistry.getSession()
            .getCartHandler();
    /**
     * Cleared only by refreshContent, so until that runs every onResume starts a full sync instead
     * of a local rebuild.
     */
    boolean firstLoad = true;
    // The service holds its listeners only weakly, so the screen keeps the pending ones.
    LoadFinishedCallback callback;
    SynchronizeCallback loadCall;
    DismissAndFinishCallback finishCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against container without attaching, so its layout parameters resolve while the
        // framework adds the view.
        View v = inflater.inflate(Layout.smartlist_fragment, container,
                false);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        adapter = new DtoListAdapter<>(getActivity());
        ListView list = (ListView) view
                .findViewById(ViewIds.shoplist_listview);
        View header = LayoutInflater.from(getActivity()).inflate(
                Layout.smartlist_header, null);
        header.setOnClickListener(new CurrentListClickListener(this));
        // Added before setAdapter, which older platform versions require for header views.
        list.addHeaderView(header);
        list.setAdapter(adapter);
        adapter.setClickListener(new ItemOpenCallback(this));

        // Runs after the adapter is set, so a sync started from here under a SmartlistActivity
        // host has a list to fill.
        setupViews(view, list);

    }

    /**
     * Normalises an item before storing it. It gets a random UUID code if it has none, an update
     * time, the current smartlist id, and an amount of at least 1 when it was 0.
     */
    private void saveItem(SmartlistItem item) {
        if (item.getCode() == null) {
            item.setCode(UUID.randomUUID().toString());
        }

        // The update time and the list id are overwritten on every save, so an item joins
        // whichever smartlist the preferences name at that moment.
        item.setUpdated(new Date());
        item.setListId(SmartBipApplication.getPreferences()
                .getSmartlistId());
        // Only exactly 0 is replaced: 0 becomes 1, 3 stays 3, and a negative amount is kept.
        item.setAmount(item.getAmount() == 0 ? 1 : item.getAmount());

        // The item is stored first, then its favourite flag is written from this item.
        smartlistStore.addItem(context, item);
        smartlistStore.updateItem(context, item, item.isFavorite());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.sendScreenView(
                getActivity(),
                getString(StringResourceIds.ga_screen_shoplist_current));

        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu()
                    .showContent();
        }
        // See firstLoad: the first resumes sync with the server, and later ones rebuild from the
        // local store.
        if (!firstLoad) {
            refreshList();
        } else {
            syncLists();
        }
    }

    /**
     * The progress dialog is shown on the calling thread, and StartLoadRunnable runs on a new
     * thread with both callbacks. Each call overwrites callback and loadCall, so only the latest
     * pair stays referenced here.
     */
    final void syncLists() {
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "",
                getString(StringResourceIds.please_wait));
        callback = new LoadFinishedCallback(this, dialog);
        loadCall = new SynchronizeCallback(this);
        new Thread(new StartLoadRunnable(this, callback, loadCall)).start();
    }

    private void setUpdating(boolean updating) {
        this.updating = updating;
    }

    @Override
    public void onContentResume() {
        // The action bar may be missing from the host layout, and then nothing changes. Both
        // buttons are cleared each time, and the close button is added back only under a
        // ShoppingContainerActivity.
        ActionBar actionBar = (ActionBar) getActivity().findViewById(
                ViewIds.actionbar);
        if (actionBar != null) {
            actionBar.clearLeftButton();
            actionBar.clearRightButton();
            if (getActivity() instanceof ShoppingContainerActivity) {
                actionBar.setLeftImageButton(
                        DrawableResources.ic_close,
                        new OpenShoppingClickListener(this));
            }
        }
    }

    @Override
    public void refreshContent() {
        // Only the first call has an effect: it raises updating, syncs and clears firstLoad, so
        // later calls and later resumes skip the server sync.
        if (firstLoad) {
            setUpdating(true);
            syncLists();
            firstLoad = false;
        }
    }

    @Override
    public void onSmartlistItemChecked(SmartlistItem item, boolean check) {
        updateItem(item, check);
    }

    /**
     * Stores the check state against the current smartlist, then rebuilds
     * the view.
     */
    private void updateItem(SmartlistItem item, boolean checked) {
        // The list id comes from preferences at call time, not from the list on screen, and the
        // rows are then rebuilt from the store.
        final String listId = SmartBipApplication.getPreferences()
                .getSmartlistId();
        smartlistStore.setItemInList(context, listId, item, checked);
        refreshList();
    }

    /**
     * List titles keep the order of allLists, so the index the picker reports maps directly onto
     * allLists. The saved smartlist id must not be null, since equals is called on it. If no
     * list matches it, selected stays -1 and nothing is preselected.
     */
    final void showListPicker() {
        List<Smartlist> allLists = smartlistStore.getAllLists(getActivity());
        String[] str = new String[allLists.size()];
        int selected = -1;
        for (int i = 0; i < allLists.size(); i++) {
            str[i] = allLists.get(i).getTitle();
            if (SmartBipApplication.getPreferences().getSmartlistId().equals(
                    allLists.get(i).getId())) {
                selected = i;
            }

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Seleziona lista");
        builder.setSingleChoiceItems(str, selected, new ListPickerClickListener(this, allLists));
        builder.setNeutralButton("Crea nuova lista", new NewSmartlistClickListener(this));
        builder.create().show();
    }

    /**
     * Unlike syncLists, this runs LoadCallRunnable with a single DismissAndFinishCallback behind
     * its own progress dialog.
     */
    public void refresh() {
        fetchFromServer();
    }

    protected boolean isShoppingMode() {
        // Checked on every call, so refreshList evaluates it again for each item and for each row
        // it builds.
        return getActivity() instanceof ShoppingContainerActivity;
    }

    public void openSmartlistDetail(Smartlist smartlist) {
        // The detail screen receives the list under "Extra_Smartlist"; the cast below means this
        // only works inside a HomeSlidingMenuActivity.
        Bundle arg = new Bundle();
        arg.putSerializable("Extra_Smartlist", smartlist);

        ((HomeSlidingMenuActivity) getActivity())
                .showFragment(
                        AppRegistry
                                .getActivityFactory()
                                .createFragment(
                                        ActivityFactory.ActivityType.SmartlistDetailFragment,
                                        arg), 2);
    }

    protected void fetchFromServer() {
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "",
                getString(StringResourceIds.please_wait));
        // Kept in a field for the same reason as the sync callbacks, and replaced on each call.
        finishCallback = new DismissAndFinishCallback(this, dialog);
        new Thread(new LoadCallRunnable(this, finishCallback)).start();
    }

    /**
     * Rebuilds every row from the store's main list, which must be non-null. In shopping mode,
     * take an item with amount 2: a cart holding 3 marks it in basket, writes that to the store
     * and counts it; a cart holding 1 marks it out; no cart entry copies the stored state without
     * counting it. Outside shopping mode the stored state is copied and counted when true. The
     * rows are then sorted with ItemTitleComparator and added in that order.
     */
    protected void refreshList() {
        if (!updating) {
            adapter.clear();

            Smartlist list = smartlistStore.getMainList(getActivity());
            checkedCount = 0;
            // A null item list is replaced in place so the loops and the isEmpty check below can
            // run.
            if (list.getItems() == null) {
                list.setItems(new ArrayList<SmartlistItem>());
            }

            ViewUtils.setText(getActivity(), ViewIds.smartlist_header_title_textview,
                    list.getTitle());

            for (SmartlistItem shopListProduct : list.getItems()) {
                if (isShoppingMode()) {
                    // In shopping mode an item is checked once the cart holds at least the listed amount
                    ShoppedItem boughtProduct = shoppedItemStore
                            .findShoppedItem(shopListProduct.getCode());
                    if (boughtProduct == null) {
                        shopListProduct.setInBasket(smartlistStore.isItemInList(
                                context, list.getId(), shopListProduct));
                    } else if (boughtProduct.getElementsNumber() >= shopListProduct
                            .getAmount()) {
                        shopListProduct.setInBasket(true);
                        smartlistStore.setItemInList(context,
                                list.getId(),
                                shopListProduct, true);
                        checkedCount++;
                    } else {
                        shopListProduct.setInBasket(false);
                    }

                } else {
                    shopListProduct.setInBasket(smartlistStore.isItemInList(context,
                            list.getId(), shopListProduct));
                    if (shopListProduct.isInBasket()) {
                        checkedCount++;
                    }
                }
            }

            if (!list.getItems().isEmpty()) {
                Collections.sort(list.getItems(),
                        new ItemTitleComparator(this));
            }
            for (SmartlistItem item : list.getItems()) {
                adapter.add(new SmartlistItemDto(item,
                        this, isShoppingMode()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null
                        && data.getExtras().containsKey("EXTRA_SHOPLISTITEM")) {
                    SmartlistItem newItem = (SmartlistItem) data
                            .getSerializableExtra("EXTRA_SHOPLISTITEM");

                    saveItem(newItem);

                }
                syncLists();
            }
        }
        if (requestCode == 25) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result for this request must carry an intent, since hasExtra is called on
                // it directly.
                if (data.hasExtra("EXTRA_SCANNERRESULT_PRODUCT")) {

                    Product product = (Product) data
                            .getSerializableExtra("EXTRA_SCANNERRESULT_PRODUCT");

                    Bundle b = new Bundle();
                    b.putSerializable("Extra_Product", product);

                    ((HomeSlidingMenuActivity) getActivity())
                            .showFragment(
                                    AppRegistry
                                            .getActivityFactory()
                                            .createFragment(ActivityFactory.ActivityType.ProductDetailFragment,
                                                    b), 2);

                } else if (data
                        .hasExtra("EXTRA_SCANNERRESULT_SMARTLISTITEM")) {
                    SmartlistItem newProduct = (SmartlistItem) data
                            .getSerializableExtra("EXTRA_SCANNERRESULT_SMARTLISTITEM");
                    if (newProduct != null) {
                        SmartlistItem existing = smartlistStore
                                .resolveItem(getActivity(), newProduct);
                        // A scan of an item already in the list reuses its code and raises the
                        // amount by one, so an existing amount of 2 gives 3; a new item keeps its
                        // own code and amount, which saveItem then normalises.
                        if (existing != null) {
                            newProduct.setCode(existing.getCode());
                            newProduct.setAmount(existing.getAmount() + 1);
                        }
                        saveItem(newProduct);
                        Smartlist openList = smartlistStore
                                .getMainList(getActivity());
                        // The help dialog reports the main list's title and item count, 0 when its
                        // items are null, and a sync follows.
                        DialogHelper.showHelpDialog(
                                getActivity(),
                                String.format(
                                        getString(StringResourceIds.smartlist_added_products_in_list),
                                        openList.getTitle(),
                                        openList.getItems() != null ? openList.getItems().size()
                                                : 0), (DialogInterface.OnClickListener) null);
                        syncLists();
                    }
                }
            }
        }

    }

    /**
     * The footer widget comes from the host activity according to its type, and only a
     * SmartlistActivity host also starts a sync here. Each footer button gets its own listener
     * holding this fragment.
     */
    protected void setupViews(View view, ListView list) {

        if (getActivity() instanceof SmartlistActivity) {
            footer = ((SmartlistActivity) getActivity()).getTopBar();
            syncLists();
        } else if (getActivity() instanceof ShoppingContainerActivity) {
            footer = ((ShoppingContainerActivity) getActivity()).getTopBar();

        } else if (getActivity() instanceof HomeSlidingMenuActivity) {
            footer = ((HomeSlidingMenuActivity) getActivity()).getPromoWidget();
        }

        if (footer != null) {
            footer.attach(list, this);
        }

        view.findViewById(ViewIds.shoplist_footer_add_button)
                .setOnClickListener(new SmartlistAddItemClickListener(this));
        view.findViewById(ViewIds.shoplist_footer_lists_button)
                .setOnClickListener(new ReloadClickListener(this));
        view.findViewById(ViewIds.shoplist_footer_camera_button)
                .setOnClickListener(new ScanClickListener(this));
        view.findViewById(ViewIds.shoplist_footer_sync_button)
                .setOnClickListener(new SyncClickListener(this));
        view.findViewById(R.id.shoplist_footer_manage_button)
                .setOnClickListener(new ManageListsClickListener(this));
    }

    @Override
    public void onAddClicked(View v) {
        // footer must be non-null here; it is set only in setupViews, and only under one of the
        // three recognised hosts.
        footer.reset();

        syncLists();
    }
}
