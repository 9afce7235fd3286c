/*
 * Dialog button listener that closes the check-in scanner screen whichever button was pressed. The
 * activity keeps one as cancelListener.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final CheckinStartScannerActivity activity;

	FinishOnClickListener(final CheckinStartScannerActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}

}
