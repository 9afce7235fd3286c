/*
 * Contract that turns a screen kind into either an activity class to launch or a new fragment
 * built with a Bundle of arguments, so that callers name screens through ActivityType.
 */
package com.jalvefen.smartbip.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface ActivityFactory {

    /**
     * Keys for both methods. Some screens have a separate Landscape constant, such as
     * ShoppingScanner and ShoppingScannerLandscape, or BookedlistScanner and
     * BookedlistScannerLandscape.
     */
    enum ActivityType {
        Home, RegistrationScanner, Settings, SettingsFragment, HouseFragment, NFCEnabled, RegistrationActivity, RegistrationFragment, Signup, SignupFragment, LoginFragment, RetrievePasswordFragment, UserFragment, LoyaltyFragment, SignupRequestSupportFragment, MenuListFragment, BasketFragment, ChangeShoppingLane, ChangeShoppingLaneLandscape, OpenShopping, OpenShoppingLandscape, EndShopping, Feeds, Shoplist, ShoppingContainer, ShoppingItemDetail, ShoppingScanner, ShoppingScannerLandscape, Smartlist, SmartlistFragment, SmartlistDetailFragment, SmartlistItemDetail, SmartlistManager, ShoplistFragment, PaymentNotCompleted, PaymentPin, PaymentStartScanner, PaymentStartScannerLandscape, PaymentActivateServicePin, PaymentActivateServiceScanner, PaymentActivateServiceScannerLandscape, PaymentCompleted, WishlistFragment, PromoFragment, PromoDetailFragment, PromoFilterFragment, WishSettingsFragment, PromoCategoryFragment, ShopsFragment, ShopDetailFragment, ShopsMapFragment, TipsFragment, AdviceDetailFragment, InitiativeFragment, Coupons, CouponsFragment, CouponingStartScanner, CouponingProcess, FlyerList, FlyerDetail, ComunicationsFragment, ComunicationDetailFragment, WhoWeAre, Contacts, Vision, RecipesFilterFragment, RecipesSelectFilterFragment, RecipesListFragment, RecipeDetailFragment, Checkin, Checkout, ProductsSelectBrandFragment, ProductsFragment, ProductsFilterFragment, ProductDetailFragment, WebViewFragment, QRScanner, QRScannerLandscape, BookedlistsFragment,BookedlistFragment,BookedlistBookFragment, BookedlistDetailFragment,BookedlistItemFragment,
        BookedlistScanner,BookedlistScannerLandscape
    }

    Class<?> getActivityClass(ActivityType activityType);

    /**
     * args is the Bundle of arguments for the fragment created for activityType.
     */
    Fragment createFragment(ActivityType activityType, Bundle args);

}
