/*
 * Base class for the coupon and payment tests. Before each test it puts back the seed's pay, cart
 * and feed sections of the server data, then signs in, so a test never sees the coupons, devices,
 * baskets or payments of an earlier one. Its static helpers build lane codes, show codes to
 * scanner screens, build a frozen basket and answer the help and confirm dialogs. The snapshot of
 * the seed is their only shared state.
 */
package com.jalvefen.smartbip.android.pay;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.jalvefen.smartbip.android.Connection;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.barcode.scanner.CameraActivity;
import com.jalvefen.smartbip.android.scan.Device;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.EndShoppingActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.ShoppingScannerActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentStartScannerActivity;
import com.jalvefen.smartbip.server.CartEndpoints;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;


/** Coupons and payment run as the seed's user, signed in through the login screen, which selects their card. */
public abstract class PayTest extends BehindGateTest {

    /**
     * Set by logIn before each test; subclasses open menus and screens from it.
     */
    HomeSlidingMenuActivity home;

    /**
     * Static so it lasts across tests; it holds the data as it was at the first logIn on the
     * server held in startServer.
     */
    private static JSONObject start;
    private static Object startServer;

    /** Each test starts from the seed's coupons, devices, carts and feed, whatever the class's earlier tests did. */
    @Before
    public void logIn() throws Exception {
        // An identity check: a different server object means the snapshot belongs to another
        // server, so it is taken again before any test of this server changes the data.
        if (startServer != server) {
            // The round trip through toString gives a deep copy, so later writes to the server
            // data do not reach the snapshot.
            start = new JSONObject(server.data().toString());
            startServer = server;
        }
        for (String section : new String[] { "pay", "cart", "feed" }) {
            // Each section is parsed afresh from the snapshot, so a test that changes a restored
            // section never changes the snapshot. Sections other than these three keep whatever
            // earlier tests left.
            server.data().put(section, new JSONObject(start.toString()).get(section));
        }
        // Every sound gets a duration of 50 and no preparation delay, which lets the scan sounds
        // play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        home = signIn();
    }

    static JSONObject pay() throws Exception {
        return server.data().getJSONObject("pay");
    }

    static JSONArray pay(String key) throws Exception {
        return pay().getJSONArray(key);
    }

    /** The payment scanner, from the launcher's home by the PAYMENT tile and its help's OK. */
    static PaymentStartScannerActivity paymentScanner() throws Exception {
        HomeSlidingMenuActivity home = launch();
        ShoppingTest.tile(home, 1).performClick();
        ok(StringResourceIds.payment_help_message);
        return ShoppingTest.next(home, PaymentStartScannerActivity.class);
    }

    /** A lane's QR code: a connection code (protobuf, with the lane) pointing at the server. */
    static String laneCode(int lane) throws Exception {
        // Store "101" is the shop that the check-in record must name. The protobuf message's bytes
        // go to CartEndpoints.connectionCode, which turns them into the code's text.
        return CartEndpoints.connectionCode(Connection.QRCode.newBuilder().setStoreId("101").setStoreName("SmartBip Milano Centro")
                .setShopLane(lane).setHostName("127.0.0.1").setHostPort(server.port()).build().toByteArray());
    }

    /** Shows the code to the scanner screen's camera. */
    static void scan(Activity scanner, String code) throws Exception {
        // The cast throws ClassCastException if the screen is not a CameraActivity.
        Device.show((CameraActivity) scanner, Device.frame(BarcodeFormat.QR_CODE, code));
    }

    /** A self-scan shopping with one product (1,29 after its discount), frozen at lane 1: the end screen. */
    static EndShoppingActivity frozenBasket() throws Exception {
        ActivityController<ShoppingContainerActivity> container = ShoppingTest.openShopping();
        // The product's EAN-13 code is scanned through the container's add button. A second press
        // of the same button opens a scanner, which is shown a CODE-128 code and leads to the end
        // screen.
        ShoppingTest.scan(container, ViewIds.basket_add_item_button, BarcodeFormat.EAN_13, "8005360202264");
        container.get().findViewById(ViewIds.basket_add_item_button).performClick();
        ShoppingScannerActivity scanner = ShoppingTest.next(container.get(), ShoppingScannerActivity.class);
        Device.show(scanner, Device.frame(BarcodeFormat.CODE_128, "9900000000100"));
        return ShoppingTest.next(scanner, EndShoppingActivity.class);
    }

    /** The message of the app's help dialog showing now, or null. */
    static String help() {
        Dialog dialog = Screen.dialog();
        // Returns null both when no dialog is up and when the dialog has no help message view, so
        // a different dialog makes help() null rather than throwing.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(ViewIds.dialog_help_message_textview);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for the help dialog with this message and presses its OK. */
    static void ok(int message) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // Compares against the resolved string with a limit of 10000, twice the other waits.
        waitFor(() -> text.equals(help()), 10000);
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        // An always-true condition with a zero limit, so the only effect is whatever waitFor does
        // before its first check.
        waitFor(() -> true, 0);
    }

    /** Waits for the confirm dialog with this message and presses the given button. */
    static void confirm(int message, int button) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // The wait matches only the message text, and the cast that follows throws if that dialog
        // is not an AlertDialog.
        waitFor(() -> text.equals(Screen.alertMessage()), 5000);
        ((AlertDialog) Screen.dialog()).getButton(button).performClick();
        waitFor(() -> true, 0);
    }
}
