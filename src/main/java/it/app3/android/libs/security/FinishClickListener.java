/*
 * Dialog button listener that finishes the activity it was built with, so dismissing a security
 * error dialog closes that screen.
 */
package it.app3.android.libs.security;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finish the current activity
 */
final class FinishClickListener implements DialogInterface.OnClickListener {
	
	final Activity activity;
	
	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
