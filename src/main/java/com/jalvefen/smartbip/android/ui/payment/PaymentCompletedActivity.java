/*
 * Shows a receipt built from intent extras. On close it resets the cart handler and returns to the
 * home screen with the closed-shopping flag. The extras use the same keys that
 * PaymentPinActivity.onPaymentCompleted writes.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import it.app3.android.libs.security.SecurityGate;

/**
 * Payment ended. Show a receipt with the user name, the total paid,
 * the transaction code and the authorization code. Closing returns
 * to the home screen.
 * 
 */
public class PaymentCompletedActivity extends Activity {

	protected final static String logTag = PaymentCompletedActivity.class.getSimpleName();

	protected String transactionId;
	protected String authorizationCode;
	protected Double amount;

	/**
	 * This cart handler is the one onCloseButtonClick resets before leaving.
	 */
	protected final CartHandler paymentService = AppRegistry.getSession().getCartHandler();

	protected void showReceipt() {
		// The user name comes from the stored preferences, not from the intent.
		ViewUtils.setText(this, ViewIds.endpay_user_name_textview, SmartBipApplication.getPreferences().getFullName());

		TextView amoutningTextView = (TextView) findViewById(ViewIds.total_price_textview);
		amoutningTextView.setText(CurrencyFormatter.formatEuro(this, amount.doubleValue()));

		TextView transactionTextView = (TextView) findViewById(ViewIds.transaction_id_textview);
		// The transaction text is a format string filled with the id, while the authorization code
		// is appended after its label.
		transactionTextView.setText(String.format(this.getString(StringResourceIds.your_transaction_id), transactionId));

		TextView authorizationCodeTextView = (TextView) findViewById(ViewIds.authorization_code_textview);
		authorizationCodeTextView.setText(this.getString(StringResourceIds.your_authorization_code) + authorizationCode);
	}

	// This key is disabled: you must use the close button
	// to proceed to the next activity
	@Override
	public void onBackPressed() {
		return;
	}


	public void onCloseButtonClick(View view) {
		paymentService.reset();
		// CLEAR_TOP removes the activities above an existing home screen in the task, and the new
		// intent carries the closed-shopping flag.
		Intent intent = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Home));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Extra_ShoppingClosed_Boolean", true);
		startActivity(intent);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A true security result stops onCreate before the layout is set.
		if (SecurityGate.checkSecurity(this)) {
			return;
		}
		setContentView(Layout.payment_completed_activity);

		Bundle b = getIntent().getExtras();
		// Only the amount key is required; missing transaction or authorization extras leave those
		// fields null.
		if (b == null || !b.containsKey("Extra_Amount_String")) {
			finish();
		}
		else {
			amount = b.getDouble("Extra_Amount_String");
			transactionId = b.getString("Extra_Transaction_Id_String");
			authorizationCode = b.getString("Extra_Authorization_Code_String");
			showReceipt();
		}
	}
}
