/*
 * Posted to the UI thread after a successful connection, it starts the check-in and its progress
 * dialog there.
 */
package com.jalvefen.smartbip.android.ui.checkin;

class ProgressRunnable implements Runnable {

	final CameraCallback parent;

	ProgressRunnable(final CameraCallback parent) {
		this.parent = parent;
	}


	@Override
	public void run() {
		parent.activity.startCheckin();
	}

}
