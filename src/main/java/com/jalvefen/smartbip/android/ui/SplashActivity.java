/*
 * Shows the splash layout and, two seconds after each resume, runs a start task. launchHome starts
 * the home screen chosen by NFC support and closes the splash. The layout, handler and task are
 * set up only when SecurityGate.checkSecurity returns false; otherwise handler stays null and
 * nothing is scheduled here.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import it.app3.android.libs.security.SecurityGate;

public class SplashActivity extends Activity {

	private Handler handler;
	private Runnable launchRunnable;

	protected void launchHome() {
		// A device with an NFC adapter gets the home that reads shop tags.
		ActivityFactory.ActivityType home = NfcAdapter.getDefaultAdapter(this) != null ? ActivityFactory.ActivityType.NFCEnabled : ActivityFactory.ActivityType.Home;
		startActivity(new Intent(this, AppRegistry.getActivityFactory().getActivityClass(home)));
		// Finishing removes the splash from the back stack, so going back from home does not
		// return to it.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!SecurityGate.checkSecurity(this)) {

			setContentView(Layout.splash_activity);
			handler = new Handler();
			launchRunnable = new SplashStartTask(this);

		}
	}

	@Override
	protected void onPause() {
		// Removing the task on pause stops a launch from a splash in the background; onResume
		// posts it again, which restarts the 2000 ms wait.
		if (handler != null) {
			handler.removeCallbacks(launchRunnable);
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		if (handler != null) {
			handler.postDelayed(launchRunnable, 2000);
		}
		super.onResume();
	}
}
