package com.jalvefen.smartbip.android.modules.shops.impl;

import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopListener;
import com.jalvefen.smartbip.android.shops.ShopView;

import java.lang.ref.WeakReference;

/**
 * Writes a downloaded store list into the local database on behalf of ShopListCall. viewRef holds
 * the ShopListener that receives progress updates.
 */
class ShopSyncView implements ShopView {
    final ShopRepository outer;
    final WeakReference viewRef;

    ShopSyncView(final ShopRepository outer, WeakReference listenerRef) {
        this.outer = outer;
        this.viewRef = listenerRef;
    }

    /**
     * ShopListCall compares this stored version with the ETag of a 304 response to decide whether
     * the reload can be skipped.
     */
    @Override
    public String getTitle() {
        String version ;
        outer.dbHelper.open(outer.context);
        version = outer.dbHelper.getVersion();
        outer.dbHelper.close();
        return version;
    }

    /**
     * Salva il negozio scaricato e notifica l'avanzamento al listener.
     *
     * @param result    Negozio ricevuto da network
     */
    @Override
    public void showShop(Shop result, final int cnt, final int total) {
        // Runs while the transaction opened by showMessage is active. Progress is reported only
        // for stores the DAO saved, and only if the listener still exists.
        if (outer.dbHelper.save(result)) {
            ShopListener listener = (ShopListener) viewRef.get();
            if (listener != null) {
                listener.onProgress(cnt, total);
            }
        }
    }

    /**
     * Iniziamo la transazione, cancelliamo tutti i dati dalla
     * tabella locale e salviamo la versione ricevuta.
     *
     * @param version   Versione del database
     */
    @Override
    public void showMessage(String version) {
        // The database stays open until dismiss commits the transaction.
        outer.dbHelper.open(outer.context);
        outer.dbHelper.beginTransaction();
        outer.dbHelper.clearAll();
        outer.dbHelper.saveVersion(version);
    }

    /**
     * Conclude la transazione e chiude il database.
     */
    @Override
    public void dismiss() {
        outer.dbHelper.commitTransaction();
        outer.dbHelper.close();
    }

}
