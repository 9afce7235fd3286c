/*
 * Tests the coupon screens against the seed data that PayTest restores before each test. It covers
 * the current and used coupon lists, pull-to-refresh, the coupons page of the shopping container,
 * choosing coupons at the end of shopping, and a coupon session started at a lane. The helpers
 * read every text in an activity's window and look up a coupon in the server's pay.coupons by
 * instanceId, so each test can check both the screen and the server. Screens follow one another
 * through ShoppingTest.next, and the process result is handed back to the end screen by hand.
 */
package com.jalvefen.smartbip.android.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.EndShoppingActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponingProcessActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponingStartScannerActivity;
import com.jalvefen.smartbip.android.ui.couponing.CouponsActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons, redeeming them at a lane or at the end of shopping. */
public class CouponsTest extends PayTest {

    /**
     * Reads from the decor view, so texts anywhere in the activity's window count, not only those
     * in its list.
     */
    static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /**
     * Searches pay.coupons linearly and reads the live server array on each access. It returns
     * null when no coupon has that instanceId, and a later getBoolean on the result then throws a
     * NullPointerException.
     */
    static JSONObject coupon(String instanceId) throws Exception {
        for (int i = 0; i < pay("coupons").length(); i++) {
            if (pay("coupons").getJSONObject(i).getString("instanceId").equals(instanceId)) {
                return pay("coupons").getJSONObject(i);
            }
        }
        return null;
    }

    /** The coupons screen, opened by the side menu's coupons row. */
    CouponsActivity couponsScreen() throws Exception {
        HomeTest.clickMenuRow(home, home.getString(StringResourceIds.coupons));
        return ShoppingTest.next(home, CouponsActivity.class);
    }

    @Test
    public void theCouponsScreenListsTheCurrentCouponsAndSwitchedTheUsedOnes() throws Exception {
        Activity coupons = couponsScreen();
        // "Frutta" showing marks the end of the load; "Latte" is absent because the current list
        // leaves it out, and it appears only after the used-coupons button.
        waitFor(() -> texts(coupons).contains("Frutta"), 5000);
        assertTrue(texts(coupons).containsAll(List.of("Caffè", "Pasta", "Frutta")));
        assertFalse(texts(coupons).contains("Latte"));
        ImageView icon = coupons.findViewById(ViewIds.coupon_asyncimageview);
        waitFor(() -> Screen.bitmap(icon) != null, 5000);

        // Pulled down from its top and let go, the list shows the refreshing header and reloads.
        ListView list = coupons.findViewById(ViewIds.coupon_listview);
        // A drag from y 10 to y 320 in eight moves 40 apart keeps the list at its top and pulls
        // the header down past the point where it offers release.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 320; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertTrue(texts(coupons).contains("Rilascia per aggiornare"));
        // Lifting the finger at the same y starts the reload, and the header switches to its
        // refreshing text.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 320, 0));
        assertTrue(texts(coupons).contains("Aggiornamento\u2026"));
        // Both conditions must hold, so the wait ends only when the list is back and the
        // refreshing header has gone.
        waitFor(() -> texts(coupons).contains("Frutta") && !texts(coupons).contains("Aggiornamento\u2026"), 5000);

        ShoppingTest.button(coupons, StringResourceIds.used_coupons_button).performClick();
        waitFor(() -> texts(coupons).contains("Latte"), 5000);
        assertFalse(texts(coupons).contains("Caffè"));
    }

    @Test
    public void theShoppingContainersCouponsPageListsTheCurrentCoupons() throws Exception {
        ShoppingContainerActivity container = ShoppingTest.openShopping().get();
        ViewPager pager = container.findViewById(com.jalvefen.smartbip.android.R.id.pager);
        // The container has three pages, and index 2 holds the coupons.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        waitFor(() -> texts(container).contains("Frutta"), 5000);
        assertTrue(texts(container).containsAll(List.of("Caffè", "Pasta", "Frutta")));
    }

    @Test
    public void twoCouponsChosenAtTheEndOfShoppingComeBackAsItsRewardsTotalAndAreUsed() throws Exception {
        EndShoppingActivity end = frozenBasket();
        ShoppingTest.button(end, StringResourceIds.use_coupons).performClick();
        CouponingProcessActivity process = ShoppingTest.next(end, CouponingProcessActivity.class);
        ListView list = process.findViewById(ViewIds.coupon_listview);
        // getChildCount counts the rows laid out, which with three coupons is all of them.
        waitFor(() -> list.getChildCount() == 3, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the "Frutta" checkbox is clicked, yet the rewards list Caffè and Pasta, so the
            // click toggles Frutta out of a selection that starts with all three.
            if (Screen.texts(list.getChildAt(i)).contains("Frutta")) {
                list.getChildAt(i).findViewById(ViewIds.coupon_checkbox).performClick();
            }
        }
        ShoppingTest.button(process, StringResourceIds.process_coupon).performClick();
        waitFor(() -> Screen.dialog() instanceof AlertDialog && ((AlertDialog) Screen.dialog()).getListView() != null, 5000);
        AlertDialog rewards = (AlertDialog) Screen.dialog();
        // Each reward item reads as the coupon name, a dash and its amount in the Italian format.
        assertEquals(List.of("Caffè - 0,40", "Pasta - 0,50"), Arrays.asList(shadowOf(rewards).getItems()));
        rewards.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(process::isFinishing, 5000);

        // Robolectric does not deliver the finished activity's result by itself, so the process's
        // result code and intent are passed to the end screen here.
        shadowOf(end).receiveResult(process.getIntent(), shadowOf(process).getResultCode(), shadowOf(process).getResultIntent());
        // The new total is the basket's 1,29 minus the two rewards: 1,29 - 0,40 - 0,50 = 0,39.
        assertEquals("\u20ac 0,39", ShoppingTest.text(end, ViewIds.endshop_price_textview));
        assertTrue(coupon("INS-1").getBoolean("used"));
        assertTrue(coupon("INS-2").getBoolean("used"));
        // optBoolean returns false when the field is absent, so INS-3 passes whether the server
        // wrote false or nothing.
        assertFalse(coupon("INS-3").optBoolean("used"));
    }

    @Test
    public void scanningALaneCodeStartsACouponSessionAndCancellingAbortsIt() throws Exception {
        CouponsActivity coupons = couponsScreen();
        waitFor(() -> texts(coupons).contains("Frutta"), 5000);
        ShoppingTest.button(coupons, StringResourceIds.use_coupons).performClick();
        CouponingStartScannerActivity scanner = ShoppingTest.next(coupons, CouponingStartScannerActivity.class);
        scan(scanner, laneCode(2));
        CouponingProcessActivity process = ShoppingTest.next(scanner, CouponingProcessActivity.class);
        waitFor(() -> texts(process).contains("Frutta"), 5000);
        // Scanning lane 2 opens a session that the server keeps under key "2" in pay.terms;
        // cancelling removes it, leaving the map empty.
        assertTrue(pay().getJSONObject("terms").has("2"));

        ShoppingTest.button(process, StringResourceIds.cancel).performClick();
        waitFor(process::isFinishing, 5000);
        assertEquals(0, pay().getJSONObject("terms").length());
    }
}
