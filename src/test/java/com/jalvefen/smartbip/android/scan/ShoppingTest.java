/*
 * Runs self-scan shopping end to end as the seeded signed-in user, against the replacement
 * server's cart. Helpers open the start screen, scan the shop's code, and then drive the shopping
 * scanner by painting barcode frames with Device. Each next screen is built from the intent that
 * the previous one started, so the helpers must run in order. After every action that calls the
 * server, the code waits until no ProgressDialog shows and then calls settle on the threads
 * started since a snapshot, so the next assertion sees the calls finished. Assertions check both
 * the screens and the server's data.
 */
package com.jalvefen.smartbip.android.scan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ChangeShoppingLaneActivity;
import com.jalvefen.smartbip.android.ui.EndShoppingActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.OpenShoppingActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.ShoppingItemDetailActivity;
import com.jalvefen.smartbip.android.ui.ShoppingScannerActivity;
import com.jalvefen.smartbip.server.CartEndpoints;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-scan shopping, as a logged-in user against the replacement server's cart. */
public class ShoppingTest extends BehindGateTest {

    /**
     * The home that signIn returns; tests that start from the dashboard reuse it instead of
     * launching again.
     */
    private HomeSlidingMenuActivity home;

    /**
     * The user signs in through the login screen, which selects their first card for self-scan;
     * the device's media player knows the (silent) beeps.
     */
    @Before
    public void logIn() throws Exception {
        // Every sound source gets media info with a 50 ms duration, so Robolectric's media player
        // can prepare and play the app's beeps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        home = signIn();
    }

    public static String directCode() throws Exception {
        // The shop code that the start screen scans: the store every test uses, at the test
        // server's address and port.
        return CartEndpoints.directCode("101", "SmartBip Milano Centro", "127.0.0.1", server.port());
    }

    /** The intent of the next activity the screen starts. */
    public static Intent started(Activity from) throws InterruptedException {
        // A start can follow the click later, after a reply, so the intent is polled for up to
        // 10000 ms. getNextStartedActivity then consumes it, so a second call waits for the next
        // start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The activity the screen starts next, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = started(from);
        // Checks the class first, so a wrong screen fails here with its name and not in a later
        // lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dashboard's tile at that position (SHOPPING 0, PAYMENT 1, ... SHOPS 5), three a row. */
    public static View tile(Activity home, int index) {
        ViewGroup rows = home.findViewById(ViewIds.house_dashboard_layout);
        // Rows hold three tiles each, so index 5 is row 1, column 2.
        return ((ViewGroup) rows.getChildAt(index / 3)).getChildAt(index % 3);
    }

    /** The start screen, from the launcher's home by the menu's shopping row and its help's OK. */
    static OpenShoppingActivity startScreen() throws Exception {
        HomeSlidingMenuActivity home = launch();
        HomeTest.clickMenuRow(home, home.getString(StringResourceIds.start_new_shopping));
        return startScreen(home);
    }

    /** OKs the shopping help that the home shows; the start screen opens. */
    static OpenShoppingActivity startScreen(Activity home) throws Exception {
        // The top dialog must be the shopping help. Its OK button is what starts
        // OpenShoppingActivity, read back through next.
        assertEquals(home.getString(StringResourceIds.shopping_help_message), helpMessage());
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        return next(home, OpenShoppingActivity.class);
    }

    /** Scans the shop's code on the start screen; the container opens on the customer's new basket. */
    public static ActivityController<ShoppingContainerActivity> openShopping() throws Exception {
        return openShopping(startScreen());
    }

    static ActivityController<ShoppingContainerActivity> openShopping(OpenShoppingActivity scanner) throws Exception {
        // Threads alive before the scan are left out of settle, which waits only for the ones the
        // connection starts.
        Set<Thread> before = threads();
        Device.show(scanner, Device.frame(BarcodeFormat.QR_CODE, directCode()));
        ActivityController<ShoppingContainerActivity> container =
                Robolectric.buildActivity(ShoppingContainerActivity.class, started(scanner)).setup();
        // The container's basket load shows a ProgressDialog. Waiting until none shows, then
        // settling the new threads, leaves the basket drawn before the controller is returned.
        waitFor(ShoppingTest::settled, 5000);
        settle(before);
        return container;
    }

    /** Taps the button, scans the code on the shopping scanner it opens and comes back when it closes. */
    public static void scan(ActivityController<? extends Activity> from, int button, BarcodeFormat format, String code) throws Exception {
        from.get().findViewById(button).performClick();
        ShoppingScannerActivity scanner = next(from.get(), ShoppingScannerActivity.class);
        // The container is paused while the scanner is in front and resumed once the scanner
        // finishes. The waits after resume let any load that resuming starts finish before the
        // caller asserts.
        from.pause();
        Set<Thread> before = threads();
        Device.show(scanner, Device.frame(format, code));
        // The scanner finishes after it has handled the code, so isFinishing marks the scan as
        // done.
        waitFor(scanner::isFinishing, 5000);
        from.resume();
        waitFor(ShoppingTest::settled, 5000);
        settle(before);
    }

    /** No wait dialog is showing: the screens' calls have answered. */
    public static boolean settled() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a ProgressDialog that is still showing counts. Help dialogs and alerts left
            // open do not hold settling back.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    static ListView basket(Activity container) {
        return container.findViewById(ViewIds.basket_listview);
    }

    /** The texts the list's rows show. */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built with no convertView, so its texts come from the adapter's current
            // data rather than from a recycled view.
            texts.addAll(Screen.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** The screen's button that shows the text. */
    public static View button(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The search covers only the activity's content view and returns the first match. If no
        // view shows the text, get(0) throws IndexOutOfBoundsException.
        screen.findViewById(android.R.id.content).findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The server's basket with that id, or null. */
    static JSONObject serverBasket(int id) throws Exception {
        // Reads the server's current data on each call, so a basket the server has deleted gives
        // null.
        JSONArray baskets = server.data().getJSONObject("cart").getJSONArray("baskets");
        for (int i = 0; i < baskets.length(); i++) {
            if (baskets.getJSONObject(i).getInt("id") == id) {
                return baskets.getJSONObject(i);
            }
        }
        return null;
    }

    /** The message of the help dialog on top, or null. */
    static String helpMessage() {
        Dialog dialog = Screen.dialog();
        // Null when no dialog is on top, or when the top dialog has no help message view.
        TextView message = dialog == null ? null : dialog.findViewById(ViewIds.dialog_help_message_textview);
        return message == null ? null : message.getText().toString();
    }

    /** Makes the shop at the address the user's favourite from its detail, reached by the SHOPS tile and its row; back home. */
    static void favourite(HomeSlidingMenuActivity home, String address) throws Exception {
        tile(home, 5).performClick();
        // The shop list counts as loaded once it holds six rows, the count the test server's shops
        // give.
        waitFor(() -> home.findViewById(ViewIds.shops_listview) != null && ((ListView) home.findViewById(ViewIds.shops_listview)).getCount() == 6, 5000);
        ListView shops = (ListView) home.findViewById(ViewIds.shops_listview);
        // Starts at row 1; every later row whose joined texts contain the address is clicked.
        for (int i = 1; i < shops.getCount(); i++) {
            if (String.join(" ", Screen.texts(shops.getAdapter().getView(i, null, shops))).contains(address)) {
                shadowOf(shops).performItemClick(i);
            }
        }
        waitFor(() -> home.findViewById(ViewIds.shop_detail_favorite_layout) != null && home.findViewById(ViewIds.shop_detail_favorite_layout).hasOnClickListeners(), 5000);
        // The favourite control gets its click listener only when the detail is ready, hence the
        // wait above. The confirmation's positive button then makes the shop the favourite, and
        // the label reads PREFERITO once the call answers.
        home.findViewById(ViewIds.shop_detail_favorite_layout).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "PREFERITO".equals(text(home, ViewIds.shop_detail_favorite_textview)), 5000);
        HomeTest.clickMenuRow(home, "Home");
        // Going home rebuilds the dashboard; the home counts as ready once it has tiles and no
        // wait dialog is showing.
        waitFor(() -> ((ViewGroup) home.findViewById(ViewIds.house_dashboard_layout)).getChildCount() > 0 && settled(), 5000);
    }

    @Test
    public void withAFavouriteShopTheShoppingTileScansTheShopCodeAndTheBasketIsOnTheSignedInCard() throws Exception {
        favourite(home, "Via Torino 10");
        tile(home, 0).performClick();
        ActivityController<ShoppingContainerActivity> container = openShopping(startScreen(home));
        // The container shows the store named in the scanned shop code and starts with an empty
        // basket.
        assertEquals("SmartBip Milano Centro", text(container.get(), ViewIds.basket_shopname_textview));
        assertEquals("Maria Rossi", SmartBipApplication.getPreferences().getFullName());
        assertEquals(0, basket(container.get()).getCount());

        // Both the basket's add button and the footer's scanner button open the shopping scanner
        // that adds the scanned item.
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8076802085837");
        scan(container, ViewIds.footer_scanner_button, BarcodeFormat.EAN_13, "8005360202264");
        ShoppingContainerActivity screen = container.get();
        assertEquals(2, basket(screen).getCount());
        assertTrue(rows(basket(screen)).containsAll(List.of("Tortiglioni 500 g", "Sugo alle olive 300 g", "\u20ac 1,29")));
        // The panel for the last scanned item shows the olives' discount.
        assertEquals("Sconto 0,20 euro", text(screen, ViewIds.basket_last_item_promo));
        // The olives' row, reused for the pasta, no longer shows their discount.
        ListView list = basket(screen);
        // The row order follows the adapter, so the olives' row is found by its discount text: 0
        // if the first row shows it, otherwise 1.
        int olives = Screen.texts(list.getAdapter().getView(0, null, list)).contains("Sconto 0,20 euro") ? 0 : 1;
        // Passing the olives' view as convertView makes the adapter refill it with the pasta, so
        // the promo line must be hidden again on the reused view.
        View reused = list.getAdapter().getView(1 - olives, list.getAdapter().getView(olives, null, list), list);
        assertEquals(View.GONE, reused.findViewById(ViewIds.basket_item_promo_textview).getVisibility());
        // A total of 2,38 less the 0,20 discount gives the 2,18 shown in the footer.
        assertEquals("Totale: \u20ac 2,38", text(screen, ViewIds.basket_discount_layout_price_textview));
        assertEquals("Sconto: \u20ac 0,20", text(screen, ViewIds.basket_discount_layout_discount_textview));
        assertEquals("\u20ac 2,18", text(screen, ViewIds.footer_price_textview));
        assertEquals("2 articoli", text(screen, ViewIds.footer_amount_textview));
        JSONObject onServer = serverBasket(SmartBipApplication.getPreferences().getBasketId());
        // The basket the server holds is tied to the card the user signed in with.
        assertEquals("2600000000017", onServer.getString("card"));
    }

    @Test
    public void removingByScanAndChangingAQuantityUpdateTheBasket() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8076802085837");
        // Scanning the same code with the remove button takes the item out again, leaving the
        // basket empty.
        scan(container, ViewIds.basket_remove_item_button, BarcodeFormat.EAN_13, "8076802085837");
        assertEquals(0, basket(container.get()).getCount());
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8005360202264");

        // The last-item panel shows the olives; a tap opens their detail, where "+" twice and OK add two.
        container.get().findViewById(ViewIds.basket_last_item_layout).performClick();
        ShoppingItemDetailActivity screen = next(container.get(), ShoppingItemDetailActivity.class);
        assertEquals("Sugo alle olive 300 g", text(screen, ViewIds.basket_detail_description_textview));
        ArrayList<View> plus = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(plus, "+", View.FIND_VIEWS_WITH_TEXT);
        // Two taps on the first "+" view and then OK add two more olives, for 3 items in all; 3 x
        // 1,29 gives the 3,87 asserted below.
        plus.get(0).performClick();
        plus.get(0).performClick();
        button(screen, StringResourceIds.ok).performClick();
        waitFor(screen::isFinishing, 5000);

        Set<Thread> loading = threads();
        // Pausing and resuming the container makes it show the changed basket; its loading threads
        // are settled before the footer is read.
        container.pause().resume();
        waitFor(ShoppingTest::settled, 5000);
        settle(loading);
        assertEquals("3 articoli", text(container.get(), ViewIds.footer_amount_textview));
        assertEquals("\u20ac 3,87", text(container.get(), ViewIds.footer_price_textview));
    }

    @Test
    public void afterARestartTheShoppingTileReconnectsToTheFavouriteShopAndBringsTheSameBasketBack() throws Exception {
        favourite(home, "Via Torino 10");
        ActivityController<ShoppingContainerActivity> before = openShopping();
        scan(before, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8076802085837");
        int basketId = SmartBipApplication.getPreferences().getBasketId();
        before.pause().stop().destroy();

        // Running the application's onCreate again stands in for a restart; the preferences still
        // hold the saved basket id.
        RuntimeEnvironment.getApplication().onCreate();
        HomeSlidingMenuActivity again = launch();
        Set<Thread> loading = threads();
        // After the restart the shopping tile starts the container directly, with no help dialog
        // and no scan.
        tile(again, 0).performClick();
        ShoppingContainerActivity container = next(again, ShoppingContainerActivity.class);
        waitFor(ShoppingTest::settled, 5000);
        settle(loading);
        // The session's basket has the id saved before the restart and its one item.
        assertEquals(basketId, AppRegistry.getSession().getCartHandler().getBasket().getBasket().getId());
        assertEquals(1, basket(container).getCount());
        assertEquals("1 articoli", text(container, ViewIds.footer_amount_textview));
    }

    @Test
    public void cancellingAbortsTheBasketOnTheServerAndGoesHome() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        int basketId = SmartBipApplication.getPreferences().getBasketId();
        ViewGroup close = container.get().findViewById(ViewIds.actionbar_button_left_layout);
        // The first child of the action bar's left layout is the close control, and the alert's
        // positive button confirms the cancel.
        close.getChildAt(0).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent started = started(container.get());
        assertEquals(HomeSlidingMenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("Extra_ShoppingAborted_Boolean", false));
        // The server no longer has the basket, and the saved basket id is back to 0.
        assertNull(serverBasket(basketId));
        assertEquals(0, SmartBipApplication.getPreferences().getBasketId());
    }

    @Test
    public void aLaneCodeFreezesTheBasketTheEndScreenShowsTheTotalAndPayingAtTheLaneCloses() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8005360202264");
        container.get().findViewById(ViewIds.basket_add_item_button).performClick();
        ShoppingScannerActivity scanner = next(container.get(), ShoppingScannerActivity.class);
        // A CODE_128 lane code scanned on the shopping scanner starts the end screen from the
        // scanner itself.
        Device.show(scanner, Device.frame(BarcodeFormat.CODE_128, "9900000000100"));

        EndShoppingActivity end = next(scanner, EndShoppingActivity.class);
        assertEquals("\u20ac 1,29", text(end, ViewIds.endshop_price_textview));
        assertEquals("Maria Rossi", text(end, ViewIds.endshop_user_name_textview));
        int basketId = SmartBipApplication.getPreferences().getBasketId();
        assertEquals(1, serverBasket(basketId).getInt("state"));
        // The server's basket records the lane read from the scanned code.
        assertEquals(1, serverBasket(basketId).getInt("lane"));
        JSONArray feed = server.data().getJSONArray("feed");
        // The last feed entry names the basket and carries its total of 1,29.
        JSONObject shopping = feed.getJSONObject(feed.length() - 1);
        assertEquals(basketId, shopping.getInt("basket"));
        assertEquals(1.29, shopping.getJSONObject("shopping").getDouble("total"), 0.001);

        button(end, StringResourceIds.change_shop_lane).performClick();
        ChangeShoppingLaneActivity lane = next(end, ChangeShoppingLaneActivity.class);
        Device.show(lane, Device.frame(BarcodeFormat.CODE_128, "9900000000200"));
        // A second lane code, scanned on the change-lane screen, moves the basket to the other
        // lane once that screen finishes.
        waitFor(lane::isFinishing, 5000);
        assertEquals(2, serverBasket(basketId).getInt("lane"));

        // Confirming payment at the lane starts home with the closed flag and clears the saved
        // basket id.
        button(end, StringResourceIds.pay_in_shop_lane).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = started(end);
        assertEquals(HomeSlidingMenuActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("Extra_ShoppingClosed_Boolean", false));
        assertEquals(0, SmartBipApplication.getPreferences().getBasketId());
    }

    @Test
    public void anUnknownProductAndALaneCodeOnAnEmptyBasketShowTheirErrors() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        container.get().findViewById(ViewIds.basket_add_item_button).performClick();
        ShoppingScannerActivity scanner = next(container.get(), ShoppingScannerActivity.class);
        Device.show(scanner, Device.frame(BarcodeFormat.EAN_13, "4006381333931"));
        // An EAN-13 code that the server does not know gives the not-found help; its OK button
        // also finishes the scanner.
        waitFor(() -> scanner.getString(StringResourceIds.item_not_found_error).equals(helpMessage()), 5000);
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        assertTrue(scanner.isFinishing());

        container.get().findViewById(ViewIds.basket_add_item_button).performClick();
        ShoppingScannerActivity laneScanner = next(container.get(), ShoppingScannerActivity.class);
        Device.show(laneScanner, Device.frame(BarcodeFormat.CODE_128, "9900000000100"));
        waitFor(() -> scanner.getString(StringResourceIds.freeze_error).equals(helpMessage()), 5000);
        // After the freeze error shows, the test waits and drains the main looper, so a later
        // error from the same call has had its chance to run.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The call's error that follows the freeze error shows no second dialog over it.
        assertEquals(scanner.getString(StringResourceIds.freeze_error), helpMessage());
        // The server's basket still has state 0 after the refused freeze.
        assertEquals(0, serverBasket(SmartBipApplication.getPreferences().getBasketId()).getInt("state"));
    }

    @Test
    public void aCodeThatIsNoConnectionCodeShowsTheStartError() throws Exception {
        OpenShoppingActivity scanner = startScreen();
        // A QR code that is no connection code is refused with the start error instead of
        // connecting.
        Device.show(scanner, Device.frame(BarcodeFormat.QR_CODE, "http://www.example.com/"));

        waitFor(() -> scanner.getString(StringResourceIds.start_barcode_error).equals(helpMessage()), 5000);
    }

    @Test
    public void aMultipackScannedInAndRemovedByScanLeavesTheBasketAsBefore() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        // One single item first, then its multipack code. The count goes from 1 to 7, so the pack
        // adds six.
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_8, "80007852");
        JSONObject basket = serverBasket(SmartBipApplication.getPreferences().getBasketId());
        String before = basket.getJSONArray("items").toString();

        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.CODE_128, "000008000785206");
        assertEquals("7 articoli", text(container.get(), ViewIds.footer_amount_textview));
        scan(container, ViewIds.basket_remove_item_button, BarcodeFormat.CODE_128, "000008000785206");
        // The items are compared as JSON text with the snapshot taken before the pack, so removing
        // the pack must leave the same items and quantities.
        assertEquals(before, basket.getJSONArray("items").toString());
        assertEquals("1 articoli", text(container.get(), ViewIds.footer_amount_textview));
    }

    @Test
    public void aWeighedItemIsShoppedAtThePriceInItsCodeAndItsLabelOnlyOnce() throws Exception {
        ActivityController<ShoppingContainerActivity> container = openShopping();
        // The weighed label's price of 2,45 comes from its code and becomes both the row's price
        // and the footer's total.
        scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "2110001002458");
        assertTrue(rows(basket(container.get())).containsAll(List.of("Mele Golden", "\u20ac 2,45")));
        assertEquals("\u20ac 2,45", text(container.get(), ViewIds.footer_price_textview));

        // The same label again is a weighing bag already shopped: the server refuses it.
        container.get().findViewById(ViewIds.basket_add_item_button).performClick();
        ShoppingScannerActivity scanner = next(container.get(), ShoppingScannerActivity.class);
        // Scanning the same label a second time is refused with the already-shopped help.
        Device.show(scanner, Device.frame(BarcodeFormat.EAN_13, "2110001002458"));
        waitFor(() -> scanner.getString(StringResourceIds.already_shopped_weighting_bag_item).equals(helpMessage()), 5000);
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        JSONArray items = serverBasket(SmartBipApplication.getPreferences().getBasketId()).getJSONArray("items");
        // The server still holds a single item with quantity 1, so the refused scan changed
        // nothing.
        assertEquals(1, items.length());
        assertEquals(1, items.getJSONObject(0).getInt("quantity"));
    }
}
