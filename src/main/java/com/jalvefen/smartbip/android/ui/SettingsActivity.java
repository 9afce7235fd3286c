/*
 * Shows the settings layout when the security check returns false. It also shows a thank-you
 * dialog when a result comes back with request code 2.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;
import it.app3.android.libs.security.SecurityGate;

public class SettingsActivity extends FragmentActivity {

	protected static final String logTag = SettingsActivity.class.getSimpleName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 shows the dialog; every result still goes to super.
		if (requestCode == 2) {
			DialogHelper.showHelpDialog((Activity) this, getString(StringResourceIds.send_log_thanks), (DialogInterface.OnClickListener) null);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SecurityGate.checkSecurity(this)) {
		} else {
			setContentView(Layout.settings_activity);
		}
	}
}
