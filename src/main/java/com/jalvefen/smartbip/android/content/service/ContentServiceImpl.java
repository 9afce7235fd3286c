/*
 * Implements the content module on top of the active client's call queue. Every fetch follows the
 * same steps: wrap the caller's listener in a WeakReference, build the request through a protected
 * factory method that a subclass can override, attach a ContentCallback that forwards to the
 * listener, then add the request to the queue and execute it. Nothing is returned to the caller.
 * The listener receives the finished call and reads the parsed data from it. The URL getters
 * rebuild resource addresses from the active client's base URL each time they are called.
 */
package com.jalvefen.smartbip.android.content.service;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.content.request.FlyerRequest;
import com.jalvefen.smartbip.android.content.request.NewsRequest;
import com.jalvefen.smartbip.android.content.request.PromotedNewsRequest;
import com.jalvefen.smartbip.android.content.request.ShopAdviceListRequest;
import com.jalvefen.smartbip.android.content.request.ShopAdviceRequest;
import com.jalvefen.smartbip.android.content.request.ShopAdviceSummaryRequest;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.network.calls.CachedStreamCall;
import it.app3.android.libs.store.IStore;

import java.lang.ref.WeakReference;

public class ContentServiceImpl implements ContentService {

    protected static final String logTag = ContentServiceImpl.class.getSimpleName();

    /**
     * Each request gets its own ContentCallback, but every callback made from one weak reference
     * forwards to the same listener.
     */
    private LoggingCallListener createCallback(WeakReference<LoggingCallListener> listenerWR) {
        return new ContentCallback(this, listenerWR);
    }

    protected ShopAdviceRequest createAdviceRequest(int id, ShopAdvice.Type type) {
        return new ShopAdviceRequest(id, type);
    }

    /**
     * page is passed in the skip position with a null title, so its value becomes part of the
     * cache key unchanged.
     */
    protected NewsRequest createNewsRequest(Integer page, Integer take) {
        return new NewsRequest(null, page, take);
    }

    protected FlyerRequest createFlyerCategoryRequest(String category, String query, Integer page) {
        // category and query fill the store and region segments of the path, the paged query is
        // null and the page size is 10. For "7", "3" and page 2, the path ends in
        // "leaflets/store/7/3" and the key is "api_flyers_shop_7_3_null_2_10".
        return FlyerRequest.createStoreRequest(category, query, null, page, 10);
    }

    protected CachedStreamCall createFlyerRequest(
            String id, String flyerId, IStore cache, WeakReference<LoggingCallListener> listenerWR) {

        // id is one image name taken from the flyer; for flyerId "12" the key is "FLYER_12_".
        final String url = "/resources/leaflets/" + id;
        final String cacheKey = "FLYER_" + flyerId + "_";
        final CachedStreamCall request = new CachedStreamCall(url, cacheKey, cache);
        request.setListener(createCallback(listenerWR));

        return request;
    }

    protected ShopAdviceListRequest createAdviceListRequest() {
        return new ShopAdviceListRequest();
    }

    protected ShopAdviceSummaryRequest createAdviceSummaryRequest() {
        return new ShopAdviceSummaryRequest();
    }

    protected PromotedNewsRequest createPromotedNewsRequest() {
        return new PromotedNewsRequest(null, null, 10);
    }

    protected FlyerRequest createPreviewFlyerRequest() {
        // Asks for one leaflet from category "CATPRE": page index 0, page size 1, no query.
        return FlyerRequest.createCategoryRequest("CATPRE", null, 0, 1);
    }

    /**
     * Nothing to set up, because every fetch looks up the active client at the moment it runs.
     */
    @Override
    public void initialize(Context context) {
    }

    @Override
    public void fetchAdvice(int id, ShopAdvice.Type type, LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        // The client is looked up on each call, so a change of active client affects later
        // fetches, not requests already queued.
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        ShopAdviceRequest request = createAdviceRequest(id, type);
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public void fetchFlyerResources(Flyer item, IStore cache, LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR =
                new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        // One cached download per flyer image
        for (String sourceName : item.getImages()) {
            // Each download gets its own callback, so the listener hears once per image rather
            // than once per flyer.
            final CachedStreamCall request =
                    createFlyerRequest(sourceName, item.getId(), cache, listenerWR);
            pClient.add(request);
        }
        // execute runs once, after all images are queued. With no images, this method adds nothing
        // but execute still runs.
        pClient.execute();
    }

    @Override
    public void fetchAdviceList(LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        ShopAdviceListRequest request = createAdviceListRequest();
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public void fetchNews(Integer page, LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        NewsRequest request = createNewsRequest(page, 10);
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public void fetchFlyers(String category, String query, Integer page, LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        FlyerRequest request = createFlyerCategoryRequest(category, query, page);
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public boolean isEnabled() {
        // Returns false; the fetch methods in this class do not check this flag themselves.
        return false;
    }

    @Override
    public String getContentsBaseUrl() {
        // Rebuilt on every call from the active client's base URL. The trailing slash lets a resource
        // name be appended.
        return SmartBipApplication.getActiveClient().getBaseUrl()
                + "/resources/contents/";
    }

    @Override
    public void fetchAdviceSummaries(LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        ShopAdviceSummaryRequest request = createAdviceSummaryRequest();
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public String getContentsThumbUrl() {
        // Same base as getContentsBaseUrl plus a "t/" segment, so a base B gives
        // B/resources/contents/t/.
        return SmartBipApplication.getActiveClient().getBaseUrl()
                + "/resources/contents/t/";
    }

    @Override
    public void fetchPromotedNews(LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        // Promoted news always asks for 10 items, with no title and no skip.
        PromotedNewsRequest request = createPromotedNewsRequest();
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }

    @Override
    public String getLeafletThumbUrl() {
        // Leaflet thumbnails sit under a "t/" segment of the leaflet resource path that
        // createFlyerRequest downloads full images from.
        return SmartBipApplication.getActiveClient().getBaseUrl()
                + "/resources/leaflets/t/";
    }

    @Override
    public void fetchPreviewFlyers(LoggingCallListener listener) {
        final WeakReference<LoggingCallListener> listenerWR = new WeakReference<LoggingCallListener>(listener);
        final CallQueue pClient = SmartBipApplication.getActiveClient().getQueue();

        FlyerRequest request = createPreviewFlyerRequest();
        request.setListener(createCallback(listenerWR));

        pClient.add(request);
        pClient.execute();
    }
}
