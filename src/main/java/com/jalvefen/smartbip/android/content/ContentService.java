/*
 * Declares the content module's operations: asynchronous fetches of advices, news, flyer lists and
 * flyer images, each reporting to a LoggingCallListener, plus getters for the resource URLs that
 * images are loaded from. initialize and isEnabled come from ModuleLifecycle.
 */
package com.jalvefen.smartbip.android.content;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.store.IStore;

public interface ContentService extends ModuleLifecycle {

    void fetchAdvice(int id, ShopAdvice.Type type, LoggingCallListener listener);

    /**
     * The store is where the implementation caches each downloaded flyer image.
     */
    void fetchFlyerResources(Flyer flyer, IStore store, LoggingCallListener listener);

    void fetchAdviceList(LoggingCallListener listener);

    void fetchNews(Integer page, LoggingCallListener listener);

    void fetchFlyers(String category, String query, Integer page, LoggingCallListener listener);

    void fetchAdviceSummaries(LoggingCallListener listener);

    void fetchPromotedNews(LoggingCallListener listener);

    void fetchPreviewFlyers(LoggingCallListener listener);

    String getContentsBaseUrl();

    String getContentsThumbUrl();

    String getLeafletThumbUrl();
}
