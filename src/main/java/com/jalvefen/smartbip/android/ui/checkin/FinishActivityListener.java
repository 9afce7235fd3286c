/*
 * Button listener for the check-in success dialog. It reaches the activity through the success
 * runnable and its network listener, and finishes the screen.
 */
package com.jalvefen.smartbip.android.ui.checkin;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

	final ShowSuccessRunnable parent;

	FinishActivityListener(final ShowSuccessRunnable parent) {
		this.parent = parent;
	}


	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		parent.parent.activity.finish();
	}

}
