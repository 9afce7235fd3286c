package com.jalvefen.smartbip.android.shops;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.shop.Shop;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

/**
 * Service giving modules access to the shops
 */
public interface ShopService extends ModuleLifecycle {

    /**
     * Check if a given shop is persisted
     */
    boolean hasShop(String slug);

    /**
     * Query shops from local db
     * @param userPos user gps position if any
     */
    Cursor queryShops(Context context, String selection, String query, LatLng userPos);

    /**
     * Query shops near to given position
     */
    Cursor queryShopsNear(LatLng userPos);

    /**
     * Looks a shop up by both retailer id and shop id.
     */
    Shop findShop(String retailerId,String shopId);

    /**
     * Return the persisted ids
     */
    String[] getShopIds(Context context, String selection);

    /**
     * Takes an id, whereas hasShop takes a slug.
     */
    boolean isShopSaved(String id);

    /**
     * Return the shops list
     */
    List<Shop> getShops();

    /**
     * Register a new shop listener
     */
    void registerListener(ShopListener listener);

    /**
     * Load the shops
     * @param acceptLanguage the system language
     * @param shouldLoad true to force reloading the shops
     * @param callback the shop callback
     */
    void loadShops(String acceptLanguage, boolean shouldLoad, LoggingCallListener callback);

    void clear();
}
