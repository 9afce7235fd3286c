/*
 * Displays the signup layout and adds no logic of its own; the content view is set only when
 * SecurityGate.checkSecurity returns false.
 */
package com.jalvefen.smartbip.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.R;

import it.app3.android.libs.security.SecurityGate;

public class SignupActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(R.layout.signup_activity);
		}
	}

}
