package com.jalvefen.smartbip.android.whole;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponingProcessActivity;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Every ActivityType opens through the app's FragmentFactory and builds its view, for a
 * signed-in customer with a shopping open. Fragments are shown in the home; the coupons list in the
 * coupons screen, whose panel it needs. Screens get the arguments their callers pass, made from the
 * replacement server's data with the app's own models.
 */
public class ScreensTest extends BehindGateTest {

    private ShoppedItem shopped;

    @Test
    public void everyScreenTypeOpensThroughTheFactoryAndBuildsItsView() throws Exception {
        // The menu opens the profile only for a stored user; the shopping screens read the open basket.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ActivityFactory factory = AppRegistry.getActivityFactory();
        HomeSlidingMenuActivity home = signIn();
        ShoppingTest.scan(ShoppingTest.openShopping(), ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8005360202264");
        shopped = AppRegistry.getSession().getCartHandler().findShoppedItem("8005360202264");

        Set<ActivityType> unmapped = EnumSet.noneOf(ActivityType.class);
        for (ActivityType type : ActivityType.values()) {
            Class<?> screen = factory.getActivityClass(type);
            Set<Thread> before = threads();
            if (screen == null) {
                assertNull(factory.createFragment(type, null));
                unmapped.add(type);
            } else if (Fragment.class.isAssignableFrom(screen)) {
                Fragment fragment = factory.createFragment(type, args(type));
                if (type == ActivityType.CouponsFragment) {
                    FragmentActivity coupons = (FragmentActivity) open(ActivityType.Coupons, null).get();
                    coupons.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
                } else {
                    home.showFragment(fragment, 1);
                }
                settle(before);
                assertNotNull(type.name(), fragment.getView());
            } else {
                ActivityController<? extends Activity> controller = open(type, args(type));
                assertNotNull(type.name(), ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
                // A scanner's camera thread runs until the screen pauses.
                controller.pause();
                settle(before);
                controller.stop().destroy();
            }
        }
        // getActivityClass has no case for Checkout, so the factory builds nothing for it.
        assertEquals(EnumSet.of(ActivityType.Checkout), unmapped);
    }

    /** Starts the type's activity with the Intent the app builds for it. */
    private static ActivityController<? extends Activity> open(ActivityType type, Bundle extras) {
        Class<? extends Activity> screen = AppRegistry.getActivityFactory().getActivityClass(type).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, extras == null ? intent : intent.putExtras(extras)).setup();
    }

    /** The arguments the app's callers pass to the screen, or null where they pass none. */
    private Bundle args(ActivityType type) throws Exception {
        JSONObject data = server.data();
        Bundle args = new Bundle();
        switch (type) {
            case ShoppingItemDetail:
                args.putSerializable("EXTRA_ShoppedItem", shopped);
                args.putInt("EXTRA_ShoppedItemsNumber", shopped.getElementsNumber());
                return args;
            case PromoDetailFragment:
                Promo promo = new Promo();
                promo.fromJson(data.getJSONArray("promotions").getJSONObject(0));
                args.putSerializable("Extra_Promo", promo);
                return args;
            case AdviceDetailFragment:
                args.putSerializable("ExtraAdviceType", ShopAdvice.Type.TIP);
                args.putSerializable("ExtraIdAdviceInt", data.getJSONObject("news").getJSONArray("advices").getJSONObject(0).getInt("id"));
                return args;
            case CouponingProcess:
                Coupon coupon = new Coupon();
                coupon.parseJson(data.getJSONObject("pay").getJSONArray("coupons").getJSONObject(0));
                args.putSerializable("Coupons_List_Extra", new CouponingProcessActivity.CouponData(List.of(coupon)));
                return args;
            case FlyerDetail:
                Flyer flyer = new Flyer();
                flyer.fromJson(data.getJSONArray("leaflets").getJSONObject(0));
                args.putSerializable("Extra_Flyer", flyer);
                return args;
            case RecipesSelectFilterFragment:
                JSONObject times = data.getJSONObject("recipes").getJSONObject("times");
                LinkedHashMap<String, String> filter = new LinkedHashMap<>();
                times.keys().forEachRemaining(key -> filter.put(key, times.optString(key)));
                args.putSerializable("Extra_Filter_Times", filter);
                return args;
            case RecipeDetailFragment:
                args.putString("Extra_Recipe_Id", data.getJSONObject("recipes").getJSONArray("items").getJSONObject(0).getString("id"));
                return args;
            case ProductDetailFragment:
                Product product = new Product();
                product.fromJson(data.getJSONArray("products").getJSONObject(0));
                args.putSerializable("Extra_Product", product);
                return args;
            case BookedlistItemFragment:
                args.putSerializable("Extra_Bookedlist_Item", null);
                args.putSerializable("Extra_From_Scanner", false);
                // fall through: with the list it belongs to
            case BookedlistFragment:
            case BookedlistBookFragment:
            case BookedlistDetailFragment:
                Bookedlist list = new Bookedlist();
                list.loadFromJson(data.getJSONArray("bookedlists").getJSONObject(0));
                args.putSerializable("Extra_Bookedlist", list);
                return args;
            default:
                return null;
        }
    }
}
