/*
 * Takes the connector's outcome for a scanned code and moves it to the UI thread. Success starts
 * the check-in, and an error shows its message in a dialog.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import com.jalvefen.smartbip.android.ConnectionCallback;

class CameraCallback implements ConnectionCallback {

	final CheckinStartScannerActivity activity;

	CameraCallback(final CheckinStartScannerActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuccess() {
		activity.runOnUiThread(new ProgressRunnable(this));
	}

	@Override
	public void onError(final String message) {
		activity.runOnUiThread(new ShowMessageRunnable(this, message));
	}

}
