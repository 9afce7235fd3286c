/*
 * Single access point for the app's services, with one getter per service type. ModuleRegistry
 * implements it and creates each service lazily. Callers depend only on these interface types, so
 * the concrete class behind any getter can change without touching them.
 */
package com.jalvefen.smartbip.android.modules;

import com.jalvefen.smartbip.android.modules.barcode.BarcodeScannerModule;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.modules.camera.CameraController;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.modules.load.FeedLoader;
import com.jalvefen.smartbip.android.lifecycle.LifecycleHook;
import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.modules.logging.Logger;
import com.jalvefen.smartbip.android.modules.network.NetworkModule;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.modules.settings.Settings;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.e.help.HelpHandler;

public interface ModuleProvider {
    CameraController getCameraController();
    ShopService getShopService();
    BarcodeScannerModule getBarcodeScannerModule();
    ContentService getContentService();
    NetworkModule getNetworkModule();
    CartHandler getCartHandler();
    /**
     * This getter returns a LifecycleHook, not a camera type. getCameraController is the getter
     * that yields the CameraController.
     */
    LifecycleHook getCameraModule();
    CouponApi getCouponApi();
    /**
     * The getter is named for a feed service but is typed FeedLoader.
     */
    FeedLoader getFeedService();
    PaymentService getPaymentService();
    SmartlistManager getSmartlistManager();
    CodeSelector getCodeSelector();
    ProfileApi getProfileApi();
    PromoDataSource getPromoDataSource();
    WishlistService getWishlistService();
    Settings getSettings();
    RecipesService getRecipesService();
    LoyaltyService getLoyaltyService();
    ProductListView getProductListView();
    BookedlistModule getBookedlistModule();
    /**
     * This Logger is the app's own modules.logging.Logger, not the it.app3 Logger that the request
     * calls write through.
     */
    Logger getLogModule();
    /**
     * getActionHandler yields a HelpHandler from the e.help package.
     */
    HelpHandler getActionHandler();
}
