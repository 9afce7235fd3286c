/*
 * Registers the payment service named by a URL passed in the intent. The user types a PIN twice;
 * both entries are checked for length and equality. The PIN is then turned into a user hash and
 * sent with a device hash and the device name. registerService builds a PaymentCall whose outcome
 * goes to ActivateServiceCallback.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.payment.call.PaymentCall;
import com.jalvefen.smartbip.android.util.DeviceHasher;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.security.SecurityGate;

public class PaymentActivateServicePinActivity extends Activity {

	protected final PaymentService paymentService = AppRegistry.getSession().getPaymentService();

	// Url read from the scanned code
	private String serviceUrl;

	DialogInterface.OnClickListener dialogClickListener = new ActivateServicePinCloseListener(this);

	protected void onRegistrationReady() {};

	private void registerService(String userHash, String deviceName, String deviceHash) {
		PaymentCall call = paymentService.activateServicePin(this, serviceUrl, new ActivateServiceCallback(this, this));
		// If the body cannot be built, a generic registration error is shown and the call is never
		// started.
		if (!call.buildBody(userHash, deviceName, deviceHash)) {
			DialogHelper.showHelpDialog(this, this.getString(StringResourceIds.payment_registration_error_generic), null);
		}
		else {
			call.start();
		}
	}

	public void submitPin() {
		EditText editText1 = (EditText) findViewById(ViewIds.pin_edittext);
		String pin = editText1.getText().toString();

		EditText editText2 = (EditText) findViewById(ViewIds.pin_confirm_edittext);
		String pin2 = editText2.getText().toString();

		// Length is checked before equality, so "123" typed twice is reported as invalid, while
		// "1234" and "1243" are reported as a mismatch.
		if (pin.length() != 4 || pin2.length() != 4) {
			DialogHelper.showHelpDialog(this, this.getString(StringResourceIds.payment_pin_not_valid), null);
		}
		else

			if (!pin.equals(pin2)) {
				DialogHelper.showHelpDialog(this, this.getString(StringResourceIds.payment_pin_not_match), null);
			}
			else {
				String userHash = DeviceHasher.computeUserHash(this, pin);
				String deviceHash = DeviceHasher.computeDeviceHash(this);
				// The device name is the manufacturer and model joined by one space.
				String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

				registerService(userHash, deviceName, deviceHash);
			}
	}

	public void onButtonSendClick(View view) {
		submitPin();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the security check returns true, onCreate stops before the layout is set.
		if (SecurityGate.checkSecurity(this)) {
			return;
		}
		setContentView(Layout.payment_activate_service_pin_activity);

		Bundle b = getIntent().getExtras();
		// The activity finishes when the URL extra is missing; onRegistrationReady below is called
		// in both branches.
		if (b == null || !b.containsKey("Extra_Url_String")) {
			finish();
		}
		else {
			serviceUrl = b.getString("Extra_Url_String");
		}

		onRegistrationReady();
	}

}
