/*
 * Serves shop data from a local database and refreshes it from the portal API. The query methods
 * open the shared DAO and leave it open. The lookup methods each open it for a single read.
 * registerListener and loadShops queue network calls whose results reach the caller only through
 * weak references. initialize must run first, because it sets the context and creates the DAO that
 * every other method uses.
 */
package com.jalvefen.smartbip.android.modules.shops.impl;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.database.ShopDao;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopListener;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.shops.ShopView;
import com.jalvefen.smartbip.android.modules.shops.calls.ShopDetailCall;
import com.jalvefen.smartbip.android.modules.shops.calls.ShopListCall;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Gestore di negozi.
 */
public class ShopRepository implements ShopService {

    protected static final String TAG = ShopRepository.class.getSimpleName();
    protected static final Integer PAGE_SIZE = 10;
    /**
     * Equals 2000. Its only use is in registerListener, where it goes through createShopListCall
     * into the count argument of ShopListCall.
     */
    protected static final Integer TIMEOUT_MS = 2 * 1000;
    protected Context context;
    protected ShopDao dbHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Context context) {
        this.context = context;
        this.dbHelper = new ShopDao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled() {
        // Sempre disponibile
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor queryShops(Context context, String filter, String query, LatLng savedLL) {
            // Opens the DAO with the context passed in, not the one stored by initialize.
            dbHelper.open(context);
        return dbHelper.findNearbyByCountyAndCity(context, filter, query, savedLL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor queryShopsNear(LatLng savedLL) {
        dbHelper.open(context);
        return dbHelper.findAllNearby(savedLL);
    }

    /**
     * Elenco di negozi aggiornato da vss dell'utente. È necessario
     * attendere tramite un callback la ricezione dei dati.
     *
     * @param listener  Listener assegnato
     */
    @Override
    public void registerListener(ShopListener listener) {
        // Only a weak reference reaches the call, so the caller must keep its own strong reference
        // for events to arrive. ShopSyncView casts the referent to ShopListener and ShopCallback
        // casts it to LoggingCallListener, so the listener must be both.
        WeakReference callbackRef = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // One reference feeds both objects: the sync view, which saves shops and reports progress,
        // and the callback, which forwards finish and error events.
        ShopListCall call = createShopListCall(TIMEOUT_MS,createListener(callbackRef));
        call.setListener(createCallback(callbackRef));

        queue.add(call);
        queue.execute();
    }

    private ShopView createListener(WeakReference<LoggingCallListener> callbackRef) {
        return new ShopSyncView(this, callbackRef);
    }

    private LoggingCallListener createCallback(WeakReference<LoggingCallListener> callbackRef) {
        return new ShopCallback(this, callbackRef);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadShops(String shopId, boolean isForce, LoggingCallListener listener) {
        // The downloaded Shop is not written to the database here; the listener gets it from the
        // ShopDetailCall passed to onFinish, as long as the listener is still reachable.
        WeakReference<LoggingCallListener> callbackRef = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        ShopDetailCall call = createShopDetailCall(shopId);
        call.setListener(createCallback(callbackRef));

        queue.add(call);
        queue.execute();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasShop(String shopId) {
        // The lookup methods use the same DAO instance that queryShops and queryShopsNear leave
        // open for their cursors, and close it only if it was not already open.
        boolean wasOpen = dbHelper.isOpen();
        dbHelper.open(context);
        boolean res = dbHelper.hasState(shopId);
        // For example, after queryShopsNear wasOpen is true, so the DAO stays open for that
        // cursor; on a fresh repository it is closed again right after the read.
        if (!wasOpen) {
            dbHelper.close();
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Shop findShop(String shopId, String retailerId) {
        boolean wasOpen = dbHelper.isOpen();
        dbHelper.open(context);
        Shop shop = dbHelper.findByIdAndRetailerId(shopId, retailerId);
        if (!wasOpen) {
            dbHelper.close();
        }
        return shop;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getShopIds(Context context, String shopId) {
        boolean wasOpen = dbHelper.isOpen();
        dbHelper.open(context);
        String[] res = dbHelper.getCitiesByCounty(context, shopId);
        if (!wasOpen) {
            dbHelper.close();
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Shop> getShops() {
        boolean wasOpen = dbHelper.isOpen();
        dbHelper.open(context);
        List<Shop> res = dbHelper.getAll();
        if (!wasOpen) {
            dbHelper.close();
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShopSaved(String category) {
        boolean wasOpen = dbHelper.isOpen();
        dbHelper.open(context);
        boolean res = dbHelper.hasCounty(category);
        if (!wasOpen) {
            dbHelper.close();
        }
        return res;
    }

    /**
     * Crea la richiesta remota che estrae i negozi.
     *
     * @param listener      Listener assegnato
     * @return Richiesta asincrona
     */
    protected ShopListCall createShopListCall(Integer timeData, ShopView listener) {
        // The cache name and start are always null here and timeData becomes the count, so with
        // TIMEOUT_MS the cache key is api_stores_null_null_2000.
        return new ShopListCall(null, null, timeData, listener);
    }

    /**
     * Crea la richiesta remota che estrae un singolo negozio e i suoi dettagli.
     *
     * @param callId        Id del negozio
     * @return Richiesta asincrona
     */
    protected ShopDetailCall createShopDetailCall(String callId) {
        // A subclass can override this to supply a different ShopDetailCall, which loadShops then
        // queues with its callback attached.
        return new ShopDetailCall(callId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // The open check lets clear be called repeatedly. It is what releases the DAO left open by
        // queryShops and queryShopsNear.
        if (dbHelper.isOpen()) {
            dbHelper.close();
        }
    }
}
