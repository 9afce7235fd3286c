/*
 * Receives the outcome of the secure connection and moves it onto the UI thread: success runs the
 * total report that starts payment, and an error shows its message.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class EndShoppingListener implements ConnectionCallback {
        /**
         * Kept so ReportTotalRunnable can pass this same connector on to processPayment.
         */
        final SecureConnector session;
        final EndShoppingActivity activity;

		EndShoppingListener(EndShoppingActivity activity, SecureConnector session) {
			this.activity = activity;
			this.session = session;
		}

		@Override
		public void onSuccess() {
			activity.runOnUiThread(new ReportTotalRunnable(this));
		}

		@Override
		public void onError(String message) {
			activity.runOnUiThread(new EndShoppingMessageRunnable(this, message));
		}
	}
