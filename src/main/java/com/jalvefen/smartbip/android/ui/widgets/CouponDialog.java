/*
 * Shows a coupon's title, image, description and euro value in a full-width dialog without a title
 * bar. onCreate inflates dialog_detail_coupon and then calls bindCoupon. bindCoupon reads views
 * from that layout, so it cannot run before the content view is set. The image URL is built by
 * joining the active network client's base URL with the artwork's resource path. The image is then
 * loaded asynchronously through that same client.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;

import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.ui.widgets.AsyncImageView;

public class CouponDialog extends Dialog {
	
	protected Context context;
	protected Coupon coupon;

	public CouponDialog(Context context, Coupon coupon) {
		super(context);
		this.context = context;
		this.coupon = coupon;
	}
	
	/**
	 * Needs coupon, its image artwork and its reward to be non-null, since each is dereferenced
	 * directly.
	 */
	public void bindCoupon() {
		
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		((TextView) findViewById(ViewIds.detail_coupon_title_textview)).setText(coupon.getTitle());
		NetworkClient nc = SmartBipApplication.getActiveClient();
		// The artwork resource is appended as-is to the client's base URL, so it must be a path
		// relative to that base.
		String url = nc.getUrl() + coupon.getImageArtwork().getResource();
		if (url != null) {
			((AsyncImageView) findViewById(ViewIds.detail_coupon_imageview)).load(nc, url);
		}
		((TextView) findViewById(ViewIds.detail_coupon_description_textview)).setText(coupon.getDescription());
		((TextView) findViewById(ViewIds.detail_coupon_value_textview)).setText(CurrencyFormatter.formatEuro(context, coupon.getReward().getValue()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// bindCoupon depends on this layout being set first.
		setContentView(Layout.dialog_detail_coupon);
		bindCoupon();
	}
}
