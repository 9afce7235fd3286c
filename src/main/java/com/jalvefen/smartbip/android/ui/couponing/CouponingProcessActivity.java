/*
 * Lists coupons passed in by intent and lets the user process the selected ones. The process
 * button collects the chosen instance ids, and processCoupons sends them from a new thread. The
 * action bar's cancel button calls loadCoupons, which also runs its request on a new thread. Each
 * request shows a progress dialog and keeps its listener in callback until it reports. The back
 * key is ignored.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.CouponDto;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.coupons.api.CouponListener;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.security.SecurityGate;

import java.io.Serializable;
import java.util.List;

public class CouponingProcessActivity extends Activity {

	/**
	 * This field is static and is set only when the intent carries extras; otherwise it keeps the
	 * value from an earlier creation.
	 */
	private static List<Coupon> coupons;

	protected final CouponApi couponService = AppRegistry.getSession().getCouponApi();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	CouponListener callback;

	DtoListAdapter<Coupon, CouponDto> adapter;

	final void loadCoupons() {
		final ProgressDialog pgDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		// The progress dialog goes into the listener so the result path can close it.
		callback = new CouponingFinishCallback(this, pgDialog);

		final Runnable runnable = new CouponingRetryRunnable(this, callback);
		(new Thread(runnable)).start();
	}

	/**
	 * The ids list may be empty when no row is selected; it is passed on unchanged.
	 */
	final void processCoupons(final List<String> ids) {
		final ProgressDialog pgDialog = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		callback = new CouponingProcessCallback(this, pgDialog);

		final Runnable runnable = new CouponingProcessLoadRunnable(this, ids, callback);
		(new Thread(runnable)).start();
	}

	/**
	 * Overriding without calling super keeps the back key from finishing the screen.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!SecurityGate.checkSecurity(this)) {
			setContentView(Layout.couponing_selection_activity);

			final Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// Expects a CouponData under this key. A missing value
				// fails at getCoupons, and a value of another type fails at the cast.
				final CouponData couponData = (CouponData) extras.get("Coupons_List_Extra");
				coupons = couponData.getCoupons();
			}

			adapter = new DtoListAdapter<Coupon, CouponDto>(this);
			final ListView listview = (ListView) findViewById(ViewIds.coupon_listview);
			listview.setAdapter(adapter);

			final View buttonView = findViewById(ViewIds.coupon_process_button);
			buttonView.setOnClickListener(new ProcessClickListener(this));

			for (final Coupon coupon : coupons) {
				// Every coupon is added with the flag true, while CouponsFragment adds its rows
				// with false.
				adapter.add(new CouponDto(coupon, true));
			}
			adapter.notifyDataSetChanged();

			final ActionBar bar = (ActionBar) findViewById(ViewIds.actionbar);
			// The cancel button reloads through loadCoupons rather than finishing the screen.
			bar.setLeftTextButton(getString(StringResourceIds.cancel), new ProcessButtonListener(this));
		}
	}

	/**
	 * Intent payload for the coupon list. The list is an instance field, so it is part of the
	 * serialized form.
	 */
	public static class CouponData implements Serializable {

		private static final long serialVersionUID = -1670809603986473612L;

		/**
		 * Holds the list reference handed to the constructor; no copy is made.
		 */
		private final List<Coupon> coupons;

		public CouponData(final List<Coupon> coupons) {
			this.coupons = coupons;
		}

		public List<Coupon> getCoupons() {
			return coupons;
		}

	}
}
