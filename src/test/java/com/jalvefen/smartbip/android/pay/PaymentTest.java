/*
 * Tests mobile payment. It activates the device for a contract by scanning an activation link and
 * setting a PIN, pays a frozen basket at a lane or from the end screen, cancels and retries, and
 * covers refusals for an inactive device and a wrong PIN. The helpers chain the screens:
 * activation goes from Settings to the PIN screen, activate sends the PIN and closes the success
 * dialog, and enterPin submits a PIN on the payment screen. Each test checks the screens together
 * with the pay, cart and feed data that PayTest restores before it.
 */
package com.jalvefen.smartbip.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.ui.EndShoppingActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServicePinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServiceScannerActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentNotCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentPinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentStartScannerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Activating mobile payment on this device, paying at a lane with the PIN. */
public class PaymentTest extends PayTest {

    static String activationCode(String contract) {
        // A plain URL to the test server's activate endpoint, with the contract appended as it is.
        return "http://127.0.0.1:" + server.port() + "/smartbip-pay/device/activate/" + contract;
    }

    /** Enters the PIN twice on the activation screen and sends it. */
    static void sendPin(Activity screen, String pin) {
        ((EditText) screen.findViewById(ViewIds.pin_edittext)).setText(pin);
        ((EditText) screen.findViewById(ViewIds.pin_confirm_edittext)).setText(pin);
        // Both fields get the same PIN, so the confirmation always matches.
        ShoppingTest.button(screen, StringResourceIds.payment_send_data).performClick();
    }

    /**
     * The PIN screen of the contract's activation: Settings from the launcher's menu, its
     * device-match button, the activation code shown to the scanner it opens.
     */
    static PaymentActivateServicePinActivity activation(String contract) throws Exception {
        HomeSlidingMenuActivity home = launch();
        HomeTest.clickMenuRow(home, "Impostazioni");
        View match = home.findViewById(ViewIds.settings_device_match_button);
        // performClick fires even on a hidden view, so this assertion is what shows the button is
        // actually offered.
        assertTrue(match.isShown());
        match.performClick();
        PaymentActivateServiceScannerActivity scanner = ShoppingTest.next(home, PaymentActivateServiceScannerActivity.class);
        scan(scanner, activationCode(contract));
        return ShoppingTest.next(scanner, PaymentActivateServicePinActivity.class);
    }

    /** Activates this device for the seed's contract with the PIN 1234. */
    static void activate() throws Exception {
        // "CTR-1001" is the seed's contract; the first test shows that "CTR-9999" gets a 404.
        sendPin(activation("CTR-1001"), "1234");
        ok(StringResourceIds.payment_registration_completed);
    }

    static void enterPin(PaymentPinActivity screen, String pin) {
        ((EditText) screen.findViewById(ViewIds.pin_edittext)).setText(pin);
        ShoppingTest.button(screen, StringResourceIds.payment_send_data).performClick();
    }

    @Test
    public void settingsDeviceMatchScansTheActivationCodeAndThePinActivatesTheDeviceAndAnUnknownContractIsNotFound() throws Exception {
        PaymentActivateServicePinActivity pin = activation("CTR-1001");
        sendPin(pin, "1234");
        ok(StringResourceIds.payment_registration_completed);
        assertTrue(pin.isFinishing());
        // The server stores the contract card's PAN masked down to its last four digits.
        assertEquals("************4242", pay("devices").getJSONObject(0).getString("pan"));

        sendPin(activation("CTR-9999"), "1234");
        ok(StringResourceIds.payment_registration_error_404);
        // Still one device, so the 404 registered nothing.
        assertEquals(1, pay("devices").length());
    }

    @Test
    public void scanningALaneCodeWithAFrozenBasketPaysItsTotalWithTheRightPin() throws Exception {
        activate();
        // The basket is built after activation. Its end screen is discarded because the server
        // keeps the basket, and the lane 1 scan finds it there.
        frozenBasket();
        PaymentStartScannerActivity scanner = paymentScanner();
        scan(scanner, laneCode(1));
        PaymentPinActivity pin = ShoppingTest.next(scanner, PaymentPinActivity.class);
        // 1,29 is the basket's total after its discount, the same amount the server later records.
        assertEquals("\u20ac 1,29", ShoppingTest.text(pin, ViewIds.total_price_textview));

        enterPin(pin, "1234");
        PaymentCompletedActivity completed = ShoppingTest.next(pin, PaymentCompletedActivity.class);
        JSONObject payment = pay("payments").getJSONObject(0);
        assertEquals(1.29, payment.getDouble("amount"), 0.001);
        assertEquals("Transazione: " + payment.getString("transactionId"), ShoppingTest.text(completed, ViewIds.transaction_id_textview));
        assertEquals("Autorizzazione: " + payment.getString("authorizationCode"), ShoppingTest.text(completed, ViewIds.authorization_code_textview));
        assertEquals("\u20ac 1,29", ShoppingTest.text(completed, ViewIds.total_price_textview));
        JSONArray feed = server.data().getJSONArray("feed");
        // The last feed entry carries this payment's transaction, and the cart holds no basket
        // once it is paid.
        assertEquals(payment.getString("transactionId"), feed.getJSONObject(feed.length() - 1).getJSONObject("pay").getString("transaction"));
        assertEquals(0, server.data().getJSONObject("cart").getJSONArray("baskets").length());
    }

    @Test
    public void payingWithMobileAtTheEndCancelledReachesTheNotCompletedScreenAndRetryPaysWithTheActivatedDevicesPin() throws Exception {
        activate();
        EndShoppingActivity end = frozenBasket();
        // The device check that opening the shopping queued found this device active.
        View payWithMobile = ShoppingTest.button(end, StringResourceIds.pay_with_mobile);
        assertTrue(payWithMobile.isShown() && payWithMobile.isEnabled());
        payWithMobile.performClick();
        PaymentPinActivity pin = ShoppingTest.next(end, PaymentPinActivity.class);
        // The first attempt's transaction id is kept to show that the retry gets a new one.
        String first = ShoppingTest.text(pin, ViewIds.transaction_id_textview);

        ShoppingTest.button(pin, StringResourceIds.cancel).performClick();
        confirm(StringResourceIds.payment_cancel, DialogInterface.BUTTON_POSITIVE);
        PaymentNotCompletedActivity notCompleted = ShoppingTest.next(pin, PaymentNotCompletedActivity.class);
        assertEquals("Risposta del servizio: Pagamento annullato dall'utente", ShoppingTest.text(notCompleted, ViewIds.error_message_textview));
        // Cancelling left no open transaction; the retry opens one under key "1", the lane the
        // basket was frozen at.
        assertEquals(0, pay().getJSONObject("transactions").length());

        ShoppingTest.button(notCompleted, StringResourceIds.payment_retry).performClick();
        PaymentPinActivity again = ShoppingTest.next(notCompleted, PaymentPinActivity.class);
        assertNotEquals(first, ShoppingTest.text(again, ViewIds.transaction_id_textview));
        assertEquals("\u20ac 1,29", ShoppingTest.text(again, ViewIds.total_price_textview));
        assertTrue(pay().getJSONObject("transactions").has("1"));

        enterPin(again, "1234");
        ShoppingTest.next(again, PaymentCompletedActivity.class);
        assertEquals(1.29, pay("payments").getJSONObject(0).getDouble("amount"), 0.001);
    }

    @Test
    public void aDeviceNotActivatedCannotPayAndAWrongPinIsRefused() throws Exception {
        EndShoppingActivity end = frozenBasket();
        // Without activation the end screen's button is disabled, so the test reaches the scanner
        // through the menu and fails there with the service-disabled message.
        assertFalse(ShoppingTest.button(end, StringResourceIds.pay_with_mobile).isEnabled());
        HomeTest.clickMenuRow(home, home.getString(StringResourceIds.pay_with_mobile));
        ok(StringResourceIds.payment_help_message);
        PaymentStartScannerActivity scanner = ShoppingTest.next(home, PaymentStartScannerActivity.class);
        scan(scanner, laneCode(1));
        ok(StringResourceIds.payment_check_service_disabled);
        assertTrue(scanner.isFinishing());

        activate();
        scanner = paymentScanner();
        scan(scanner, laneCode(1));
        PaymentPinActivity pin = ShoppingTest.next(scanner, PaymentPinActivity.class);
        enterPin(pin, "9999");
        ok(StringResourceIds.error_generic);
        // After the wrong PIN, the PIN screen starts the home with the shopping-aborted extra set,
        // and no payment has been recorded.
        Intent home = ShoppingTest.started(pin);
        assertEquals(HomeSlidingMenuActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("Extra_ShoppingAborted_Boolean", false));
        assertEquals(0, pay("payments").length());
    }
}
