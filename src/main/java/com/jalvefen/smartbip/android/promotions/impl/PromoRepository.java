/*
 * Holds promo filter state in memory and issues network calls through the active client's
 * CallQueue. Selection lists, store id, categories and flyers are plain fields shared by all
 * methods; the dirty flag is raised by toggleFilter, setStoreId, setCategories, setFlyers and
 * reset, cleared only through setDirty, and is what isPromoFilterShown reports. Each load wraps
 * the caller's listener in a WeakReference, attaches one of the package's listener classes,
 * enqueues the call and executes the queue. loadHomePromos enqueues three calls at once, whose
 * listeners write flyers and categories back here.
 */
package com.jalvefen.smartbip.android.promotions.impl;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.content.request.FlyerRequest;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.promotions.calls.CategoryListCall;
import com.jalvefen.smartbip.android.promotions.calls.PromoCategoryCall;
import com.jalvefen.smartbip.android.promotions.calls.PromoListCall;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.models.Flyer;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PromoRepository implements PromoDataSource {

    protected static final String TAG = PromoRepository.class.getSimpleName();
    protected List<Category> categories;
    protected List<Flyer> flyers;
    /**
     * Kept free of duplicates because toggleFilter adds an id only when absent; the getters return
     * these same lists, so edits made through them change the selection.
     */
    protected List<String> selectedFlyerIds = new ArrayList<>();
    protected List<String> selectedCategoryIds = new ArrayList<>();
    protected boolean dirty;
    protected Date lastUpdate;
    /**
     * Null until setStoreId and again after reset; also passed as the promo page cache key.
     */
    protected String storeId;

    public PromoRepository() {
    }

    /**
     * Used by every load except loadHomePromos; the forwarder needs a non-null reference, which
     * each caller here always builds.
     */
    private LoggingCallListener createListener(final WeakReference<LoggingCallListener> listenerRef) {
        return new ForwardingListener(this, listenerRef);
    }

    /**
     * Only loadHomePromos uses this; its result is paired with CategoryListener, which reads the
     * flyers from it.
     */
    protected FlyerRequest createStoreCategoryCall(String storeId, String categoryId) {
        return FlyerRequest.createStoreRequest(storeId, categoryId, null, null, 1000);
    }


    protected PromoListCall createPromoCall(String storeId, String categoryId, Integer offset) {
        // Filter ids come from the current selection at call time, the cache key is the stored
        // storeId rather than the argument (null after reset), and pages hold 10 items starting at
        // offset.
        return new PromoListCall(storeId, categoryId, getSelectedCategoryIds(), getSelectedFlyerIds(), getStoreId(), offset, 10);
    }


    /**
     * Nothing to set up; categories, flyers and store id start null and the selections start
     * empty.
     */
    @Override
    public void initialize(Context context) {
    }

    @Override
    public void toggleFilter(Filter f) {
        // Each branch toggles by id, e.g. toggling id "5" twice adds then removes it; a filter of
        // neither type changes no list but still marks the state dirty.
        if (f instanceof Category) {
            if (selectedCategoryIds.contains(f.getId())) {
                selectedCategoryIds.remove(f.getId());
            } else {
                selectedCategoryIds.add(f.getId());
            }
        }

        if (f instanceof Flyer) {
            if (selectedFlyerIds.contains(f.getId())) {
                selectedFlyerIds.remove(f.getId());
            } else {
                selectedFlyerIds.add(f.getId());
            }
        }

        dirty = true;
    }

    @Override
    public void loadCategories(LoggingCallListener loggingCallListener) {
        // Weak so a queued call does not keep the caller alive; if it is collected, results are
        // silently dropped.
        WeakReference<LoggingCallListener> listenerRef = new WeakReference<>(loggingCallListener);
        CallQueue callQueue = SmartBipApplication.getActiveClient().getQueue();

        CategoryListCall call = createCategoryCall();
        call.setListener(createListener(listenerRef));

        callQueue.add(call);
        callQueue.execute();
    }

    @Override
    public void setStoreId(String storeId) {
        this.storeId = storeId;
        // Changing the store marks the state dirty but reloads nothing here.
        this.dirty = true;
    }

    @Override
    public void loadPromoCategories(String storeId, LoggingCallListener loggingCallListener) {
        WeakReference<LoggingCallListener> listenerRef = new WeakReference<>(loggingCallListener);
        CallQueue callQueue = SmartBipApplication.getActiveClient().getQueue();
        PromoCategoryCall call = createPromoCategoryCall(storeId);
        call.setListener(createListener(listenerRef));

        callQueue.add(call);
        callQueue.execute();
    }

    @Override
    public void loadHomePromos(String storeId, String categoryId, LoggingCallListener loggingCallListener) {
        WeakReference<LoggingCallListener> listenerRef = new WeakReference<>(loggingCallListener);
        CallQueue callQueue = SmartBipApplication.getActiveClient().getQueue();

        // Flyers and categories are stored here; only the promo call reports success to the caller
        CategoryListener categoryListener = new CategoryListener(this, listenerRef);
        // Typed as AbstractCall so one variable can carry the three differently typed calls queued
        // below.
        AbstractCall call = createStoreCategoryCall(storeId, categoryId);
        call.setListener(categoryListener);
        callQueue.add(call);


        FlyerListener listener = new FlyerListener(this, listenerRef);
        call = createCategoryCall();
        call.setListener(listener);
        callQueue.add(call);

        GuardedForwarder forwardingListener = new GuardedForwarder(this, listenerRef);
        // Always the first page, offset 0.
        call = createPromoCall(storeId, categoryId, 0);
        call.setListener(forwardingListener);
        callQueue.add(call);

        // One execute() for all three; since they share listenerRef, the caller may receive
        // onError from any of them.
        callQueue.execute();
    }

    @Override
    public void loadPromos(String storeId, String categoryId, Integer offset, LoggingCallListener loggingCallListener) {
        WeakReference<LoggingCallListener> listenerRef = new WeakReference<>(loggingCallListener);
        CallQueue callQueue = SmartBipApplication.getActiveClient().getQueue();
        // The repository stores no promos; they reach the caller only through the call object
        // passed to onFinish.
        PromoListCall promoListCall = createPromoCall(storeId, categoryId, offset);
        promoListCall.setListener(createListener(listenerRef));

        callQueue.add(promoListCall);
        callQueue.execute();
    }

    @Override
    public void setCategories(List<Category> categories) {
        // Stored by reference; FlyerListener passes the call's own list here.
        this.categories = categories;
        this.dirty = true;
    }

    @Override
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    protected PromoCategoryCall createPromoCategoryCall(String storeId) {
        return new PromoCategoryCall(storeId);
    }

    @Override
    public List<Category> getCategories() {
        return categories;
    }

    public void setFlyers(List<Flyer> flyers) {
        this.flyers = flyers;
        this.dirty = true;
    }

    @Override
    public boolean isFilterSelected(Filter f) {
        if (f instanceof Category) {
            return selectedCategoryIds.contains(f.getId());
        } else if (f instanceof Filter) {
            return selectedFlyerIds.contains(f.getId());
        }

        return false;
    }

    @Override
    public List<Flyer> getFlyers() {
        return flyers;
    }

    @Override
    public List<String> getSelectedFlyerIds() {
        return selectedFlyerIds;
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public boolean isPromoFilterShown() {
        // Returns the dirty flag, so it stays true after any filter, store, category or flyer
        // change until setDirty(false).
        return dirty;
    }

    @Override
    public void reset() {
        // Categories and flyers are kept; only the selections, store id and lastUpdate are
        // cleared.
        selectedCategoryIds.clear();
        selectedFlyerIds.clear();
        lastUpdate = null;
        storeId = null;

        dirty = true;
    }

    @Override
    public String getImageBaseUrl() {
        // Read from the active client on each call rather than cached.
        return SmartBipApplication.getActiveClient().getBaseUrl() + "/resources/promotions/";
    }

    @Override
    public String getThumbnailBaseUrl() {
        return SmartBipApplication.getActiveClient().getBaseUrl() + "/resources/promotions/t/";
    }

    public List<String> getSelectedCategoryIds() {
        return selectedCategoryIds;
    }

    protected CategoryListCall createCategoryCall() {
        return new CategoryListCall();
    }
}
