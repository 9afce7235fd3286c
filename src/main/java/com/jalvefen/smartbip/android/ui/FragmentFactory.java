/*
 * Maps each ActivityType constant to an activity or fragment class and, for fragment types, builds
 * an instance that takes the caller's Bundle as its arguments. getActivityClass is a plain lookup
 * that returns null for a null or unmapped type. createFragment does not call that lookup
 * directly; it asks the factory held by AppRegistry for the class and then instantiates it
 * reflectively. Any failure on that path is caught and becomes a null fragment, including a type
 * that maps to an activity rather than a fragment, so callers must check the result.
 */
package com.jalvefen.smartbip.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.checkin.CheckinStartScannerActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponingProcessActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponingStartScannerActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponsActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponsFragment;
import com.jalvefen.smartbip.android.ui.fragments.AdvicesFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistBookFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistItemFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistsFragment;
import com.jalvefen.smartbip.android.ui.fragments.BrandSelectFragment;
import com.jalvefen.smartbip.android.ui.fragments.ComunicationDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ComunicationsFragment;
import com.jalvefen.smartbip.android.ui.fragments.FlyerListFragment;
import com.jalvefen.smartbip.android.ui.fragments.HomeDashboardFragment;
import com.jalvefen.smartbip.android.ui.fragments.LoyaltyFragment;
import com.jalvefen.smartbip.android.ui.fragments.MenuFragment;
import com.jalvefen.smartbip.android.ui.fragments.OurVisionFragment;
import com.jalvefen.smartbip.android.ui.fragments.ProductDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ProductsFilterFragment;
import com.jalvefen.smartbip.android.ui.fragments.ProductsFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoCategoriesFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoFilterFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipeDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesFilterFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesListFragment;
import com.jalvefen.smartbip.android.ui.fragments.RegistrationFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment;
import com.jalvefen.smartbip.android.ui.fragments.RetrievePasswordFragment;
import com.jalvefen.smartbip.android.ui.fragments.SettingsFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShoplistFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShopDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShopMapFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShopsFragment;
import com.jalvefen.smartbip.android.ui.fragments.SignupFragment;
import com.jalvefen.smartbip.android.ui.fragments.SignupRequestSupportFragment;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistFragment;
import com.jalvefen.smartbip.android.ui.fragments.UserProfileFragment;
import com.jalvefen.smartbip.android.ui.fragments.WebViewFragment;
import com.jalvefen.smartbip.android.ui.fragments.WhoWeAreFragment;
import com.jalvefen.smartbip.android.ui.fragments.WishSettingsFragment;
import com.jalvefen.smartbip.android.ui.fragments.WishlistFragment;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServicePinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServiceScannerActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServiceScannerLandscapeActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentNotCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentPinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentStartScannerActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentStartScannerLandscapeActivity;

/**
 * One object serves as both the class lookup and the fragment builder. Fragment creation works
 * only when AppRegistry returns a factory whose lookup covers the requested type.
 */
public class FragmentFactory implements ActivityFactory {

	/**
	 * Create a fragment for the activity type, with the bundle as its arguments.
	 * Returns null if the fragment can't be created.
	 */
	@Override
	public Fragment createFragment(ActivityType type, Bundle extras) {
		// Assigned in both the try and the catch branch, so it is definitely assigned at the
		// return.
		Fragment fragment;
		try {
			// The cast is unchecked because erasure stops the runtime from verifying the type
			// argument. A class that is not a Fragment subtype passes here and fails only when the
			// new instance is cast to Fragment, and the catch below absorbs that failure.
			@SuppressWarnings("unchecked")
			Class<Fragment> clz = (Class<Fragment>) AppRegistry.getActivityFactory().getActivityClass(type);
			// newInstance needs an accessible no-argument constructor, and a class without one
			// throws here. If the lookup returned null, dereferencing clz throws
			// NullPointerException, which is also caught. For example, when AppRegistry holds this
			// factory and the type is SettingsFragment, the lookup yields SettingsFragment.class
			// and a new SettingsFragment is made; a non-null bundle becomes its arguments, and a
			// null bundle leaves it without any.
			fragment = clz.newInstance();
			
			// set arguments into new fragment if exists
			if (extras!=null)
				fragment.setArguments(extras);
			
		} catch (Exception e) {
			// Catching Exception covers the reflection failures, the null class and the failed
			// cast alike. The trace goes to standard error and the caller sees only null.
			e.printStackTrace();
			fragment = null;
		}
		// Null here means the class could not be resolved or instantiated, so callers must check
		// the result before using the fragment.
		return fragment;
	}

	/**
	 * A pure lookup with no state or side effects. It returns activity classes and fragment
	 * classes alike, so the return type alone does not show which kind was found.
	 */
	@Override
	public Class<?> getActivityClass(ActivityType type) {
		Class<?> activityClass = null; // default value

		// Switching on a null enum would throw NullPointerException, so this guard sends null
		// input down the null-returning path.
		if (type != null) {
			// The case labels are ActivityType constants, not classes, even where a constant
			// shares its name with a class such as RegistrationActivity. The class literal on the
			// right-hand side resolves to the class itself.
			switch (type) {
			// Several constants map to classes with different names, such as Home to
			// HomeSlidingMenuActivity and HouseFragment to HomeDashboardFragment, so a constant's
			// name is not a reliable guide to its class.
			case Home:
				activityClass = HomeSlidingMenuActivity.class;
				break;
			case RegistrationActivity:
				activityClass = RegistrationActivity.class;
				break;
			case RegistrationFragment:
				activityClass = RegistrationFragment.class;
				break;
			case Settings:
				activityClass = SettingsActivity.class;
				break;
			case SettingsFragment:
				activityClass = SettingsFragment.class;
				break;
			case HouseFragment:
				activityClass = HomeDashboardFragment.class;
				break;
			case NFCEnabled:
				activityClass = NfcReaderActivity.class;
				break;
			case Signup:
				activityClass = SignupActivity.class;
				break;
			case SignupFragment:
				activityClass = SignupFragment.class;
				break;
			case MenuListFragment:
				activityClass = MenuFragment.class;
				break;
			// BasketFragment, AdviceDetailFragment, InitiativeFragment and LoginFragment are
			// written with their full package path because they are not among the imports.
			case BasketFragment:
				activityClass = com.jalvefen.smartbip.android.ui.fragments.BasketFragment.class;
				break;				
			case Smartlist:
				activityClass = SmartlistActivity.class;
				break;
			case SmartlistFragment:
				activityClass = SmartlistFragment.class;
				break;
			case PaymentNotCompleted:
				activityClass = PaymentNotCompletedActivity.class;
				break;
			case PaymentPin:
				activityClass = PaymentPinActivity.class;
				break;
			case PaymentStartScanner:
				activityClass = PaymentStartScannerActivity.class;
				break;
			// Each landscape constant has its own class, separate from the portrait one, and this
			// lookup does not choose between them; the caller passes the constant it wants.
			case PaymentStartScannerLandscape:
				activityClass = PaymentStartScannerLandscapeActivity.class;
				break;
			case PromoFragment:
				activityClass = PromoFragment.class;
				break;
			case PromoDetailFragment:
				activityClass = PromoDetailFragment.class;
				break;
			case PromoFilterFragment:
				activityClass = PromoFilterFragment.class;
				break;
			case ShopsFragment:
				activityClass = ShopsFragment.class;
				break;
			case ShopDetailFragment:
				activityClass = ShopDetailFragment.class;
				break;
			case ShopsMapFragment:
				activityClass = ShopMapFragment.class;
				break;
			case Coupons:
				activityClass = CouponsActivity.class;
				break;
			case CouponsFragment:
				activityClass = CouponsFragment.class;
				break;
			case CouponingStartScanner:
				activityClass = CouponingStartScannerActivity.class;
				break;
			case CouponingProcess:
				activityClass = CouponingProcessActivity.class;
				break;
			case ChangeShoppingLane:
				activityClass = ChangeShoppingLaneActivity.class;
				break;
			case ChangeShoppingLaneLandscape:
				activityClass = ChangeShoppingLaneLandscapeActivity.class;
				break;
			case EndShopping:
				activityClass = EndShoppingActivity.class;
				break;
			case Feeds:
				activityClass = FeedsActivity.class;
				break;
			case OpenShopping:
				activityClass = OpenShoppingActivity.class;
				break;
			case OpenShoppingLandscape:
				activityClass = OpenShoppingLandscapeActivity.class;
				break;
			case RegistrationScanner:
				activityClass = RegistrationScannerActivity.class;
				break;
			case Shoplist:
				activityClass = ShoplistActivity.class;
				break;
			case ShoppingContainer:
				activityClass = ShoppingContainerActivity.class;
				break;
			case ShoppingItemDetail:
				activityClass = ShoppingItemDetailActivity.class;
				break;
			case ShoppingScanner:
				activityClass = ShoppingScannerActivity.class;
				break;
			case ShoppingScannerLandscape:
				activityClass = ShoppingScannerLandscapeActivity.class;
				break;
			case SmartlistItemDetail:
				activityClass = SmartlistItemDetailActivity.class;
				break;
			case QRScanner:
				activityClass = QRScannerActivity.class;
				break;
			case QRScannerLandscape:
				activityClass = QRScannerLandscapeActivity.class;
				break;
			case SmartlistManager:
				activityClass = SmartlistManagerActivity.class;
				break;
			case ShoplistFragment:
				activityClass = ShoplistFragment.class;
				break;
			case PaymentActivateServicePin:
				activityClass = PaymentActivateServicePinActivity.class;
				break;
			case PaymentActivateServiceScanner:
				activityClass = PaymentActivateServiceScannerActivity.class;
				break;
			case PaymentActivateServiceScannerLandscape:
				activityClass = PaymentActivateServiceScannerLandscapeActivity.class;
				break;
			case PaymentCompleted:
				activityClass = PaymentCompletedActivity.class;
				break;
			// TipsFragment is served by AdvicesFragment, while AdviceDetailFragment further down
			// keeps its own name.
			case TipsFragment:
				activityClass = AdvicesFragment.class;
				break;
			case AdviceDetailFragment:
				activityClass = com.jalvefen.smartbip.android.ui.fragments.AdviceDetailFragment.class;
				break;
			case WhoWeAre:
				activityClass = WhoWeAreFragment.class;
				break;
			// Contacts and WebViewFragment both resolve to WebViewFragment, so the class alone
			// cannot tell the two apart. A fragment built for either constant is a
			// WebViewFragment.
			case Contacts:
				activityClass = WebViewFragment.class;
				break;
			case Vision:
				activityClass = OurVisionFragment.class;
				break;
			case WishlistFragment:
				activityClass = WishlistFragment.class;
				break;
			case WishSettingsFragment:
				activityClass = WishSettingsFragment.class;
				break;
			case InitiativeFragment:
				activityClass = com.jalvefen.smartbip.android.ui.fragments.InitiativeFragment.class;
				break;
			case PromoCategoryFragment:
				activityClass = PromoCategoriesFragment.class;
				break;
			case LoginFragment:
				activityClass = com.jalvefen.smartbip.android.ui.fragments.LoginFragment.class;
				break;
			case FlyerList:
				activityClass = FlyerListFragment.class;
				break;
			case FlyerDetail:
				activityClass = FlyerDetailActivity.class;
				break;
			case RecipesFilterFragment:
				activityClass = RecipesFilterFragment.class;
				break;
			case RecipesSelectFilterFragment:
				activityClass = RecipesSelectFilterFragment.class;
				break;
			case RecipesListFragment:
				activityClass = RecipesListFragment.class;
				break;
			case RecipeDetailFragment:
				activityClass = RecipeDetailFragment.class;
				break;
			case RetrievePasswordFragment:
				activityClass = RetrievePasswordFragment.class;
				break;
			case Checkin:
				activityClass = CheckinStartScannerActivity.class;
				break;
			// UserFragment resolves to UserProfileFragment; the constant and class names differ
			// here too.
			case UserFragment:
				activityClass = UserProfileFragment.class;
				break;
			case LoyaltyFragment:
				activityClass = LoyaltyFragment.class;
				break;
			case ComunicationsFragment:
				activityClass = ComunicationsFragment.class;
				break;
			case ProductsFragment:
				activityClass = ProductsFragment.class;
				break;
			// ProductsSelectBrandFragment resolves to BrandSelectFragment.
			case ProductsSelectBrandFragment:
				activityClass = BrandSelectFragment.class;
				break;
			case ProductsFilterFragment:
				activityClass = ProductsFilterFragment.class;
				break;
			case ComunicationDetailFragment:
				activityClass = ComunicationDetailFragment.class;
				break;
			case SmartlistDetailFragment:
				activityClass = SmartlistDetailFragment.class;
				break;
			case ProductDetailFragment:
				activityClass = ProductDetailFragment.class;
				break;
			// Same class as the Contacts case above.
			case WebViewFragment:
				activityClass = WebViewFragment.class;
				break;	
			case SignupRequestSupportFragment:
				activityClass = SignupRequestSupportFragment.class;
				break;
			case BookedlistsFragment:
				activityClass = BookedlistsFragment.class;
				break;
			case BookedlistFragment:
				activityClass = BookedlistFragment.class;
				break;
			case BookedlistDetailFragment:
				activityClass = BookedlistDetailFragment.class;
				break;
			case BookedlistItemFragment:
				activityClass = BookedlistItemFragment.class;
				break;
			case BookedlistBookFragment:
				activityClass = BookedlistBookFragment.class;
				break;
			case BookedlistScanner:
				activityClass = BookedlistScannerActivity.class;
				break;
			case BookedlistScannerLandscape:
				activityClass = BookedlistScannerLandscapeActivity.class;
				break;				
			// Any constant without a case here leaves the result null, which createFragment turns
			// into a null fragment.
			default:
				break;

			}
		}

		// Null for a null type or an unmapped constant. A non-null result is not checked to be
		// either an activity or a fragment.
		return activityClass;

	}
}
