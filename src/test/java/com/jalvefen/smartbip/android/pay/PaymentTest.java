package com.jalvefen.smartbip.android.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 16: activating mobile payment on this device, paying at a lane with the PIN. */
public class PaymentTest extends PayTest {

    static Activity activate(String contract, String pin) {
        Bundle extras = new Bundle();
        extras.putString("Extra_Url_String", "http://127.0.0.1:" + server.port() + "/smartbip-pay/device/activate/" + contract);
        Activity activity = start(ActivityType.PaymentActivateServicePin, extras);
        ((EditText) activity.findViewById(ViewIds.pin_edittext)).setText(pin);
        ((EditText) activity.findViewById(ViewIds.pin_confirm_edittext)).setText(pin);
        click(activity.getWindow().getDecorView(), StringResourceIds.payment_send_data);
        return activity;
    }

    @Test
    public void thePinActivatesTheDeviceAndAnUnknownContractIsNotFound() throws Exception {
        Activity activity = activate("CTR-1001", "1234");
        ok(StringResourceIds.payment_registration_completed);
        assertTrue(activity.isFinishing());
        assertEquals("************4242", pay("devices").getJSONObject(0).getString("pan"));

        activate("CTR-9999", "1234");
        ok(StringResourceIds.payment_registration_error_404);
        assertEquals(1, pay("devices").length());
    }
}
