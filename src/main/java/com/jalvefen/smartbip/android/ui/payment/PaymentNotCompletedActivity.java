/*
 * Shown after a failed payment. It displays the error message passed in the intent and offers two
 * ways to go on. Paying with the phone connects the primary client in the background through
 * NotCompletedCallback. Paying at the lane first asks for confirmation through
 * NotCompletedRetryListener. requestPayment runs a payment request for a connector, retry count
 * and amount on a worker thread behind a progress dialog. openPinScreen leads to the PIN screen,
 * and closeShopping resets the cart and goes home.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import it.app3.android.libs.security.SecurityGate;

public class PaymentNotCompletedActivity extends Activity {

	protected final static String logTag = PaymentCompletedActivity.class.getSimpleName();
	protected final PaymentService paymentService = AppRegistry.getSession().getPaymentService();
	protected final CartHandler shoppingSession = AppRegistry.getSession().getCartHandler();
	// The services hold their listeners only weakly, so the screen keeps the pending ones.
	NotCompletedCallback connectionCallback;
	NotCompletedNetworkCallback callback;

	/**
	 * Passes the transaction id and amount under the keys PaymentPinActivity reads; no from-home
	 * flag is set, so getBoolean there yields false and a later failure returns to this screen.
	 */
	final void openPinScreen(String transactionId, Double amount) {
		Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentPin));
		intent.putExtra("Extra_TransactionId_String", transactionId);
		intent.putExtra("Extra_Amount_String", amount);
		startActivity(intent);
	}

	final void closeShopping() {
		// Resets the cart before going home with CLEAR_TOP and the closed-shopping flag, as the
		// completed screen's close button does.
		shoppingSession.reset();
		Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Home));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Extra_ShoppingClosed_Boolean", true);
		startActivity(intent);
	}

	/**
	 * Empty hook run at the end of onCreate, after the layout and buttons are set up; it is
	 * skipped when the security check returns early.
	 */
	protected void onReady() {
	};

	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (SecurityGate.checkSecurity(this)) {
			return;
		}
		setContentView(Layout.payment_not_completed_activity);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Only a non-empty message is shown, prefixed by the payment error label and a space.
			if (b.getString("Extra_Error_Message_String") != null && !"".equals(b.getString("Extra_Error_Message_String"))) {
				ViewUtils.setText(this, ViewIds.error_message_textview, this.getString(StringResourceIds.payment_error_response) + " " + b.getString("Extra_Error_Message_String"));
			}
		}

		// The phone-payment button is made visible only when the payment service is enabled;
		// otherwise the layout's own visibility stands.
		if (paymentService.isEnabled()) {
			ViewUtils.setVisible(this, ViewIds.endshop_payment_button, true);
		}

		// Hook for subclasses
		onReady();
	}


	public void onPayWithMobileButtonClick(View view) {
		SecureConnector connector = SmartBipApplication.getPrimaryClient();
		connectionCallback = new NotCompletedCallback(this, connector);
		// The callback is stored before connecting, so it stays referenced while the connection
		// runs.
		connector.connectInBackground(this, connectionCallback);
	}

	public void onPayInShopLaneButtonClick(View view) {
		DialogInterface.OnClickListener dialogClickListener = new NotCompletedRetryListener(this);
		String msg = getString(StringResourceIds.end_shopping_close_warning);
		DialogHelper.showConfirmDialog(this, msg, getString(StringResourceIds.confirm), getString(StringResourceIds.cancel), dialogClickListener);
	}

	public void requestPayment(SecureConnector connector, int currentRetry, double amount) {
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		// Each request replaces the stored callback, so only the latest one stays referenced by
		// this screen.
		callback = new NotCompletedNetworkCallback(this, progressDialog);
		(new Thread(new NotCompletedRetryRunnable(this, connector, currentRetry, amount, callback))).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paymentService.isEnabled()) {
			// Rechecked on every resume: the button is enabled only while the payment service's
			// last result was successful.
			ViewUtils.setEnabled(this, ViewIds.endshop_payment_button, paymentService.getLastResult().isSuccessful());
		}
	}
}
