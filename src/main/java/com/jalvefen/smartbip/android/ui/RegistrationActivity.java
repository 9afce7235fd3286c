/*
 * Shows the registration layout when the security check returns false, and nothing otherwise.
 */
package com.jalvefen.smartbip.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.Layout;
import it.app3.android.libs.security.SecurityGate;

public class RegistrationActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SecurityGate.checkSecurity(this)) {
		} else {
			setContentView(Layout.registration_activity);
		}
	}
}
