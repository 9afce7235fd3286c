package com.jalvefen.smartbip.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.EndShoppingActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServicePinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentNotCompletedActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentPinActivity;
import com.jalvefen.smartbip.android.ui.payment.PaymentStartScannerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 16: activating mobile payment on this device, paying at a lane with the PIN. */
public class PaymentTest extends PayTest {

    static String activationCode(String contract) {
        return "http://127.0.0.1:" + server.port() + "/smartbip-pay/device/activate/" + contract;
    }

    /** Enters the PIN twice on the activation screen and sends it. */
    static void sendPin(Activity screen, String pin) {
        ((EditText) screen.findViewById(ViewIds.pin_edittext)).setText(pin);
        ((EditText) screen.findViewById(ViewIds.pin_confirm_edittext)).setText(pin);
        ShoppingTest.button(screen, StringResourceIds.payment_send_data).performClick();
    }

    /** Activates this device for the seed's contract with the PIN 1234. */
    static void activate() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("Extra_Url_String", activationCode("CTR-1001"));
        sendPin(start(ActivityType.PaymentActivateServicePin, extras), "1234");
        ok(StringResourceIds.payment_registration_completed);
    }

    static void enterPin(PaymentPinActivity screen, String pin) {
        ((EditText) screen.findViewById(ViewIds.pin_edittext)).setText(pin);
        ShoppingTest.button(screen, StringResourceIds.payment_send_data).performClick();
    }

    @Test
    public void scanningTheActivationCodeAndEnteringThePinActivatesTheDeviceAndAnUnknownContractIsNotFound() throws Exception {
        Activity scanner = start(ActivityType.PaymentActivateServiceScanner, null);
        scan(scanner, activationCode("CTR-1001"));
        PaymentActivateServicePinActivity pin = ShoppingTest.next(scanner, PaymentActivateServicePinActivity.class);
        sendPin(pin, "1234");
        ok(StringResourceIds.payment_registration_completed);
        assertTrue(pin.isFinishing());
        assertEquals("************4242", pay("devices").getJSONObject(0).getString("pan"));

        Bundle extras = new Bundle();
        extras.putString("Extra_Url_String", activationCode("CTR-9999"));
        sendPin(start(ActivityType.PaymentActivateServicePin, extras), "1234");
        ok(StringResourceIds.payment_registration_error_404);
        assertEquals(1, pay("devices").length());
    }

    @Test
    public void scanningALaneCodeWithAFrozenBasketPaysItsTotalWithTheRightPin() throws Exception {
        activate();
        frozenBasket();
        PaymentStartScannerActivity scanner = fromHome(ViewIds.home_payment_button, PaymentStartScannerActivity.class);
        scan(scanner, laneCode(1));
        PaymentPinActivity pin = ShoppingTest.next(scanner, PaymentPinActivity.class);
        assertEquals("\u20ac 1,29", ShoppingTest.text(pin, ViewIds.total_price_textview));

        enterPin(pin, "1234");
        PaymentCompletedActivity completed = ShoppingTest.next(pin, PaymentCompletedActivity.class);
        JSONObject payment = pay("payments").getJSONObject(0);
        assertEquals(1.29, payment.getDouble("amount"), 0.001);
        assertEquals("Transazione: " + payment.getString("transactionId"), ShoppingTest.text(completed, ViewIds.transaction_id_textview));
        assertEquals("Autorizzazione: " + payment.getString("authorizationCode"), ShoppingTest.text(completed, ViewIds.authorization_code_textview));
        assertEquals("\u20ac 1,29", ShoppingTest.text(completed, ViewIds.total_price_textview));
        JSONArray feed = server.data().getJSONArray("feed");
        assertEquals(payment.getString("transactionId"), feed.getJSONObject(feed.length() - 1).getJSONObject("pay").getString("transaction"));
        assertEquals(0, server.data().getJSONObject("cart").getJSONArray("baskets").length());
    }

    @Test
    public void aCancelReachesTheNotCompletedScreenAndRetryStartsThePaymentAgain() throws Exception {
        EndShoppingActivity end = frozenBasket();
        ShoppingTest.button(end, StringResourceIds.pay_with_mobile).performClick();
        PaymentPinActivity pin = ShoppingTest.next(end, PaymentPinActivity.class);
        String first = ShoppingTest.text(pin, ViewIds.transaction_id_textview);

        ShoppingTest.button(pin, StringResourceIds.cancel).performClick();
        confirm(StringResourceIds.payment_cancel, DialogInterface.BUTTON_POSITIVE);
        PaymentNotCompletedActivity notCompleted = ShoppingTest.next(pin, PaymentNotCompletedActivity.class);
        assertEquals("Risposta del servizio: Pagamento annullato dall'utente", ShoppingTest.text(notCompleted, ViewIds.error_message_textview));
        assertEquals(0, pay().getJSONObject("transactions").length());

        ShoppingTest.button(notCompleted, StringResourceIds.payment_retry).performClick();
        PaymentPinActivity again = ShoppingTest.next(notCompleted, PaymentPinActivity.class);
        assertNotEquals(first, ShoppingTest.text(again, ViewIds.transaction_id_textview));
        assertEquals("\u20ac 1,29", ShoppingTest.text(again, ViewIds.total_price_textview));
        assertTrue(pay().getJSONObject("transactions").has("1"));
    }

    @Test
    public void aDeviceNotActivatedCannotPayAndAWrongPinIsRefused() throws Exception {
        frozenBasket();
        PaymentStartScannerActivity scanner = fromHome(ViewIds.home_payment_button, PaymentStartScannerActivity.class);
        scan(scanner, laneCode(1));
        ok(StringResourceIds.payment_check_service_disabled);
        assertTrue(scanner.isFinishing());

        activate();
        scanner = fromHome(ViewIds.home_payment_button, PaymentStartScannerActivity.class);
        scan(scanner, laneCode(1));
        PaymentPinActivity pin = ShoppingTest.next(scanner, PaymentPinActivity.class);
        enterPin(pin, "9999");
        ok(StringResourceIds.error_generic);
        Intent home = ShoppingTest.started(pin);
        assertEquals(HomeSlidingMenuActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("Extra_ShoppingAborted_Boolean", false));
        assertEquals(0, pay("payments").length());
    }
}
