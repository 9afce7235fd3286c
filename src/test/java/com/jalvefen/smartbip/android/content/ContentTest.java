/*
 * Base class for tests that reach shops, leaflets and promotions from the home. Before each test
 * it resets the location tracker and the fake server's request log. home builds the activity and
 * waits for its dashboard. Helpers find a dashboard tile by index, read texts from a tall layout,
 * find and tap views by their text, save a favourite shop from the server's data and confirm alert
 * dialogs. tap runs the main looper until idle after each click, so work the click posted is done
 * before the test reads the screen.
 */
package com.jalvefen.smartbip.android.content;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.LocationTracker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The home as a user reaches shops, leaflets and promotions from it. */
abstract class ContentTest extends BehindGateTest {

    /** Dashboard tiles, in the order the dashboard lays them out. */
    static final int PROMO = 3, FLYERS = 4, SHOPS = 5;

    @Before
    public void freshTrackerAndRequestLog() throws Exception {
        // The tracker is one per process, but each test's application has its own LocationManager.
        Field instance = LocationTracker.class.getDeclaredField("instance");
        // Clearing the static field makes the tracker get built again against this test's
        // application.
        instance.setAccessible(true);
        instance.set(null, null);
        // Clearing the log means requests only reports calls made during this test.
        server.requests().clear();
    }

    static HomeSlidingMenuActivity home() throws Exception {
        HomeSlidingMenuActivity home = Robolectric.buildActivity(HomeSlidingMenuActivity.class).setup().get();
        dashboardShown(home);
        return home;
    }

    /** Waits for the dashboard's tiles and banners, so leaving it drops nothing in flight. */
    static void dashboardShown(HomeSlidingMenuActivity home) throws Exception {
        // The shops tile is the last of the three used tiles, and the pager adapter shows the
        // banners have arrived.
        waitFor(() -> tile(home, SHOPS) != null && ((ViewPager) home.findViewById(ViewIds.house_pager)).getAdapter() != null, 5000);
    }

    /** The requests answered so far whose path starts with the prefix, as "METHOD uri status". */
    static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        // A copy, taken under the list's lock: the server adds to it while images still load.
        for (String request : new ArrayList<>(server.requests())) {
            // Entries have the form "METHOD uri status", so this matches only GET requests whose
            // path starts with the prefix.
            if (request.startsWith("GET /" + prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    static View tile(HomeSlidingMenuActivity home, int index) {
        ViewGroup rows = (ViewGroup) home.findViewById(ViewIds.house_dashboard_layout);
        // Three tiles per row: index 5 gives row 1, child 2. Before the layout exists, or if that
        // row is missing, the result is null.
        ViewGroup row = rows == null ? null : (ViewGroup) rows.getChildAt(index / 3);
        return row == null ? null : row.getChildAt(index % 3);
    }

    static void tap(View view) {
        view.performClick();
        // Idling runs the main-thread work the click posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment content(HomeSlidingMenuActivity home) {
        return home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    /** The texts under the view once laid out tall enough for every list row. */
    static List<String> texts(View view) {
        return Screen.texts(view, 6000);
    }

    /** The user's favourite shop, as the shop detail stores it. */
    static void favourite(String shopId) throws Exception {
        JSONArray shops = server.data().getJSONArray("shops");
        for (int i = 0; i < shops.length(); i++) {
            // The loop does not stop at the first match, so if an id appears twice, the last
            // matching shop saved is the one kept.
            if (shops.getJSONObject(i).getString("id").equals(shopId)) {
                Shop shop = new Shop();
                // Re-parsing the JSON gives the shop its own object instead of the server's shared
                // data.
                shop.loadFromJson(new JSONObject(shops.getJSONObject(i).toString()));
                SmartBipApplication.saveFavoriteShop(shop);
            }
        }
    }

    /** The first view under the root that shows the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Searches depth-first in child order; a view that is not a ViewGroup has no children, so
        // the loop is skipped for it.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text where the user would: on the nearest view around it that takes clicks. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        // Climbs up the parents until it reaches a view with a click listener, such as the row
        // that holds a label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Answers the confirm dialog on top with its positive button. */
    static void confirm() {
        // The dialog on top must be an AlertDialog; its positive button is tapped with the same
        // idle as any other tap.
        tap(((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
