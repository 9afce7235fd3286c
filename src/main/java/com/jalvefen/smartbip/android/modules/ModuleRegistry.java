/*
 * Default ModuleProvider. Each getter creates its service on the first call, stores it in a field
 * and returns that same object afterwards, so any state a service holds is shared by every caller.
 * Every getter is synchronized on the registry, so two threads asking for the same service at once
 * still end up with one instance. Services are built with no-arg constructors, and the registry
 * never calls initialize(Context) on them; that is left to whoever obtains them.
 */
package com.jalvefen.smartbip.android.modules;

import com.jalvefen.smartbip.android.modules.barcode.BarcodeScannerModule;
import com.jalvefen.smartbip.android.modules.barcode.impl.DefaultBarcodeScannerModule;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.bookedlist.service.BookedlistService;
import com.jalvefen.smartbip.android.modules.camera.CameraController;
import com.jalvefen.smartbip.android.camera.driver.CameraDriver;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.shopping.basket.BasketManager;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.barcode.select.dialog.DialogCodeSelector;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.content.service.ContentServiceImpl;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.coupons.api.CouponApiImpl;
import com.jalvefen.smartbip.android.modules.load.FeedLoader;
import com.jalvefen.smartbip.android.feed.load.callback.DefaultFeedLoader;
import com.jalvefen.smartbip.android.lifecycle.LifecycleHook;
import com.jalvefen.smartbip.android.lifecycle.impl.LifecycleHookImpl;
import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.loyalty.service.LoyaltyServiceImpl;
import com.jalvefen.smartbip.android.logging.file.FileLogger;
import com.jalvefen.smartbip.android.modules.logging.Logger;
import com.jalvefen.smartbip.android.modules.network.NetworkModule;
import com.jalvefen.smartbip.android.modules.network.impl.NetworkModuleImpl;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.presenter.async.RequestPresenter;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.catalog.ProductCatalog;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.network.requests.RequestDispatcher;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.promotions.impl.PromoRepository;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.recipes.impl.RecipesServiceImpl;
import com.jalvefen.smartbip.android.modules.settings.Settings;
import com.jalvefen.smartbip.android.modules.settings.SettingsImpl;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.modules.shops.impl.ShopRepository;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.smartlist.sync.SmartlistSynchronizer;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistPresenter;
import com.jalvefen.smartbip.android.e.help.HelpHandler;
import com.jalvefen.smartbip.android.e.help.HelpActionHandler;

/**
 * Fields are protected and only filled when null. A subclass that assigns one before its getter
 * first runs, or that overrides the getter, supplies its own service in place of the default.
 */
public class ModuleRegistry implements ModuleProvider {

    protected CameraController cartModule;
    protected ShopService sessionModule;
    protected BarcodeScannerModule barcodeScannerModule;
    protected ContentService locationModule;
    protected NetworkModule networkModule;
    protected CartHandler retailerModule;
    protected LifecycleHook cameraModule;
    protected CouponApi printerModule;
    protected FeedLoader paymentModule;
    protected PaymentService storageModule;
    protected SmartlistManager imageModule;
    protected ProfileApi syncModule;
    protected PromoDataSource analyticsModule;
    protected WishlistService searchModule;
    protected Settings settings;
    protected RecipesService databaseModule;
    protected LoyaltyService dialogModule;
    protected ProductListView loggingModule;
    protected BookedlistModule bookedlistModule;
    protected Logger logModule;
    protected HelpHandler actionHandler;

    @Override
    public synchronized NetworkModule getNetworkModule() {
        if (networkModule == null) {
            networkModule = new NetworkModuleImpl();
        }
        return networkModule;
    }


    @Override
    public synchronized CameraController getCameraController() {
        if (cartModule == null) {
            cartModule =new CameraDriver();
        }
        return cartModule;
    }

    @Override
    public synchronized BarcodeScannerModule getBarcodeScannerModule() {
        if (barcodeScannerModule == null) {
            barcodeScannerModule = new DefaultBarcodeScannerModule();
        }
        return barcodeScannerModule;
    }

    @Override
    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = new SettingsImpl();
        }
        return settings;
    }

    @Override
    public synchronized ContentService getContentService() {
        if (locationModule == null) {
            locationModule = new ContentServiceImpl();
        }
        return locationModule;
    }
    @Override
    public synchronized LifecycleHook getCameraModule() {
        if (cameraModule == null) {
            cameraModule = new LifecycleHookImpl();
        }
        return cameraModule;
    }

    @Override
    public synchronized CouponApi getCouponApi() {
        if (printerModule == null) {
            printerModule = new CouponApiImpl();
        }
        return printerModule;
    }

    @Override
    public synchronized FeedLoader getFeedService() {
        if (paymentModule == null) {
            paymentModule = new DefaultFeedLoader();
        }
        return paymentModule;
    }
    @Override
    public synchronized PaymentService getPaymentService() {
        if (storageModule == null) {
            storageModule = new RequestPresenter();
        }
        return storageModule;
    }
    @Override
    public synchronized CartHandler getCartHandler() {
        if (retailerModule == null) {
            retailerModule = new BasketManager();
        }
        return retailerModule;
    }
    @Override
    public synchronized SmartlistManager getSmartlistManager() {
        if (imageModule == null) {
            imageModule = new SmartlistSynchronizer();
        }
        return imageModule;
    }
    @Override
    public synchronized ProfileApi getProfileApi() {
        if (syncModule == null) {
            syncModule = new RequestDispatcher();
        }
        return syncModule;
    }
    @Override
    public synchronized PromoDataSource getPromoDataSource() {
        if (analyticsModule == null) {
            analyticsModule = new PromoRepository();
        }
        return analyticsModule;
    }
    @Override
    public synchronized WishlistService getWishlistService() {
        if (searchModule == null) {
            searchModule = new WishlistPresenter();
        }
        return searchModule;
    }
    @Override
    public synchronized ShopService getShopService() {
        if (sessionModule == null) {
            sessionModule = new ShopRepository();
        }
        return sessionModule;
    }

    @Override
    public synchronized RecipesService getRecipesService() {
        if (databaseModule== null) {
            databaseModule = new RecipesServiceImpl();
        }
        return databaseModule;
    }
    @Override
    public synchronized LoyaltyService getLoyaltyService() {
        if (dialogModule == null) {
            dialogModule = new LoyaltyServiceImpl();
        }
        return dialogModule;
    }
    @Override
    public synchronized ProductListView getProductListView() {
        if (loggingModule== null) {
            loggingModule = new ProductCatalog();
        }
        return loggingModule;
    }

    @Override
    public synchronized BookedlistModule getBookedlistModule() {
        if (bookedlistModule == null) {
            bookedlistModule = new BookedlistService();
        }
        return bookedlistModule;
    }

    @Override
    public synchronized Logger getLogModule() {
        if (logModule == null) {
            logModule = new FileLogger();
        }
        return logModule;
    }

    @Override
    public synchronized HelpHandler getActionHandler() {
        if (actionHandler == null) {
            actionHandler = new HelpActionHandler();
        }
        return actionHandler;
    }

    // Not cached: every call returns a fresh instance
    @Override
    public synchronized CodeSelector getCodeSelector() {
        return new DialogCodeSelector();
    }


}
