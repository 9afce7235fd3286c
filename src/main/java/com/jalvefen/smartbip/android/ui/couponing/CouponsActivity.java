/*
 * Hosts the coupons screen and creates the PromoWidget panel. A hosted CouponsFragment fetches
 * that panel through getCouponsPanel and attaches its list to it.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;
import it.app3.android.libs.security.SecurityGate;

public class CouponsActivity extends FragmentActivity {

	private PromoWidget couponsPanel;

	public PromoWidget getCouponsPanel() {
		return couponsPanel;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!SecurityGate.checkSecurity(this)) {
			setContentView(Layout.coupons_activity);
			// The panel is created only when checkSecurity returns false; otherwise
			// getCouponsPanel returns null.
			couponsPanel = new PromoWidget(this);
		}
	}
}
