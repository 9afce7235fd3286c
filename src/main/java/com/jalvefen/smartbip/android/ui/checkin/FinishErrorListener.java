/*
 * Button listener for the check-in error dialog. It reaches the activity through the error
 * runnable and its listener, then finishes it.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.content.DialogInterface;

class FinishErrorListener implements DialogInterface.OnClickListener {

	final ShowErrorRunnable parent;

	FinishErrorListener(final ShowErrorRunnable parent) {
		this.parent = parent;
	}


	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		parent.parent.activity.finish();
	}

}
