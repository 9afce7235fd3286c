/*
 * Hosts the smartlist fragment declared in its layout, along with a promo top bar created just
 * before the layout is set. Back never closes this screen: it finds the fragment under
 * shoplist_fragment and asks it to refresh. onActivityResult only defers to the superclass.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistFragment;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;

import it.app3.android.libs.security.SecurityGate;

public class SmartlistActivity extends FragmentActivity{

	private PromoWidget topBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!SecurityGate.checkSecurity(this)) {
			// The top bar is created only after the security check passes, so getTopBar returns
			// null when it fails.
			topBar = new PromoWidget(this); 
			setContentView(R.layout.smartlist_activity);
		}
	}

	public PromoWidget getTopBar() {
		return topBar;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		SmartlistFragment smartlist = (SmartlistFragment) getSupportFragmentManager().findFragmentById(R.id.shoplist_fragment);
		smartlist.refresh();
	}

}
