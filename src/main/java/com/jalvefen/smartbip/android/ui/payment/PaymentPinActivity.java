/*
 * Collects the payment PIN for a pending transaction whose amount and id arrive in the intent. The
 * PIN is hashed with DeviceHasher, and the hash is sent on a worker thread behind a progress
 * dialog. PaymentPinNetworkCallback and PaymentPinSimpleCallback receive this activity and the
 * dialog. onPaymentCompleted and onPaymentFailed are the two exits; each starts the next screen
 * and finishes this one. Cancelling asks for confirmation first, and cancelPayment sends the
 * cancel request in the same background way.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.DeviceHasher;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.security.SecurityGate;

/**
 * Asks the user for the payment PIN.
 * 
 */
public class PaymentPinActivity extends Activity {

	protected final static String logTag = PaymentPinActivity.class.getSimpleName();

	protected final PaymentService paymentService = AppRegistry.getSession().getPaymentService();
	protected final CartHandler shoppingSession = AppRegistry.getSession().getCartHandler();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	ResultListener callback;

	protected String transactionId;
	protected Double amount;
	/**
	 * Read from the intent; false when the extra is absent, which sends failures to the
	 * not-completed screen.
	 */
	protected boolean fromHome;

	/**
	 * Empty hook run last in onCreate, whether or not the extras were present.
	 */
	protected void onReady() {
	};

	protected void onPaymentFailed(String cause) {
		Intent intent;
		// From home, a failure counts as a cancel: a cancel analytics event is sent and home opens
		// with the aborted flag; otherwise an error event is sent and the not-completed screen
		// receives the cause as its error message.
		if (fromHome) {
			AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString(StringResourceIds.ga_action_payment_cancel));
			intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Home));
			intent.putExtra("Extra_ShoppingAborted_Boolean", true);
		}
		else {
			AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString(StringResourceIds.ga_action_payment_error));
			intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentNotCompleted));
			intent.putExtra("Extra_Error_Message_String", cause);
		}
		this.startActivity(intent);
		// Finishing keeps the PIN screen from staying under the screen just started.
		finish();
	}

	protected void onPaymentCompleted(Double amount, String transactionId, String authorizationCode) {
		AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString(StringResourceIds.ga_action_payment_finish));
		Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentCompleted));
		// These keys match the ones PaymentCompletedActivity reads; the amount is stored as a
		// Double.
		intent.putExtra("Extra_Amount_String", amount);
		intent.putExtra("Extra_Transaction_Id_String", transactionId);
		intent.putExtra("Extra_Authorization_Code_String", authorizationCode);
		this.startActivity(intent);
		finish();
	}

	public void onPinCancelButtonClick(View view) {
		// Nothing is cancelled here; what follows depends on PaymentPinRetryListener, and the
		// request itself is sent by cancelPayment.
		DialogInterface.OnClickListener dialogClickListener = new PaymentPinRetryListener(this);
		String msg = this.getString(StringResourceIds.payment_cancel);
		DialogHelper.showConfirmDialog(this, msg, this.getString(StringResourceIds.yes_cancel), this.getString(StringResourceIds.no_continue), dialogClickListener);
	}

	public void cancelPayment() {
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		// A new cancel replaces any earlier stored callback.
		callback = new PaymentPinSimpleCallback(this, progressDialog);
		(new Thread(new PaymentPinCancelRequestRunnable(this, callback))).start();
	}

	private void submitPin(String pin) {
		// Only the length is checked: "123" or "12345" shows the invalid-PIN message and nothing
		// is sent.
		if (pin.length() != 4) {
			DialogHelper.showHelpDialog(this, this.getString(StringResourceIds.invalid_pin), null);
		}
		else {
			// The PIN itself is not passed on; only the hash computed from it goes to the request
			// runnable.
			String userHash = DeviceHasher.computeUserHash(this, pin);

			ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
			callback = new PaymentPinNetworkCallback(this, progressDialog);
			(new Thread(new PaymentPinRequestRunnable(this, userHash, callback))).start();
		}
	}
	public void onPinConfirmButtonClick(View view) {
		EditText editText = (EditText) findViewById(ViewIds.pin_edittext);
		editText.setFocusable(true);
		editText.requestFocus();

		String pin = editText.getText().toString();
		submitPin(pin);
	}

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
		setContentView(Layout.payment_pin_activity);
		// The soft keyboard is asked to show whenever the window gets input focus, so the PIN can
		// be typed at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		Bundle b = getIntent().getExtras();
		// Without the amount extra, nothing is read or displayed and amount stays null; with it,
		// the transaction id and the from-home flag are read too.
		if (b != null && b.containsKey("Extra_Amount_String")) {
			amount = b.getDouble("Extra_Amount_String");
			transactionId = b.getString("Extra_TransactionId_String");
			fromHome = b.getBoolean("Extra_Payment_From_Home_Boolean");

			TextView amoutningTextView = (TextView) findViewById(ViewIds.total_price_textview);
			amoutningTextView.setText(CurrencyFormatter.formatEuro(this, amount.doubleValue()));

			TextView transactionTextView = (TextView) findViewById(ViewIds.transaction_id_textview);
			transactionTextView.setText(String.format(this.getString(StringResourceIds.your_transaction_id), transactionId));
		}
		onReady();
	}
}
