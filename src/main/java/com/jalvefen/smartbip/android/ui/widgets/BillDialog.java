/*
 * Shows a receipt dialog filled from either a shopping feed or a payment feed. Both feeds are held
 * from construction, and onCreate picks the fill method once the layout is inflated. A shopping
 * feed takes precedence. It also shows the payment transaction and PAN alias rows when a payment
 * feed is present too. A payment-only bill fills the same header fields from the payment feed and
 * shows no item list.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.feed.DetailPayFeed;
import com.jalvefen.smartbip.android.models.feed.DetailShoppingFeed;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.FormatUtils;

public class BillDialog extends Dialog {
	
	/**
	 * Either feed may be null; onCreate only fills from a feed that is non-null, checking
	 * shoppingFeed first.
	 */
	private DetailShoppingFeed shoppingFeed;
	private DetailPayFeed payFeed;
	/**
	 * Used for string resources, currency formatting and as the context of each item row view.
	 */
	private Activity activity;

	public BillDialog(Activity activity, DetailShoppingFeed shoppingFeed, DetailPayFeed payFeed) {
		super(activity);
		this.activity = activity;
		this.shoppingFeed = shoppingFeed;
		this.payFeed = payFeed;
	}
	
	/**
	 * Must run after setContentView, because every findViewById here reads the inflated
	 * dialog_bill layout. The transaction and PAN rows appear only when payFeed is set. The total
	 * shown is the shopping feed's net amount.
	 */
	public void fillShoppingBill(){
		if (payFeed != null) {
			findViewById(ViewIds.bill_transaction_layout).setVisibility(View.VISIBLE);
			((TextView) findViewById(ViewIds.bill_transaction_textview)).setText(payFeed.getTransaction());
			findViewById(ViewIds.bill_pan_alias_layout).setVisibility(View.VISIBLE);
			((TextView) findViewById(ViewIds.bill_pan_alias_textview)).setText(payFeed.getPanAlias());
		} 
		// i dati della spesa
		((TextView) findViewById(ViewIds.bill_storename_textview)).setText(shoppingFeed.getStoreName());
		((TextView) findViewById(ViewIds.bill_store_textview)).setText(shoppingFeed.getStore());
		((TextView) findViewById(ViewIds.bill_card_textview)).setText(String.format(activity.getString(StringResourceIds.bill_label_card), shoppingFeed.getCard()));
		((TextView) findViewById(ViewIds.bill_lane_textview)).setText(String.valueOf(shoppingFeed.getLane()));
		((TextView) findViewById(ViewIds.bill_date_textview)).setText(FormatUtils.formatDayFirstDate(shoppingFeed.getTimestamp()));
		((TextView) findViewById(ViewIds.bill_time_textview)).setText(FormatUtils.formatTime(shoppingFeed.getTimestamp()));
		((TextView) findViewById(ViewIds.bill_total_textview)).setText(CurrencyFormatter.formatEuro(activity, shoppingFeed.getNet()));
		// la lista degli elementi acquistati
		LinearLayout itemsListLayout = (LinearLayout) findViewById(ViewIds.bill_items_list_layout);
		itemsListLayout.setVisibility(View.VISIBLE);

		
		// One ShoppedItemView is appended per item, and nothing removes earlier rows, so each call
		// adds a full set to the layout.
		for (ShoppedItem item : shoppingFeed.getItems()) {
			ShoppedItemView billItemView = new ShoppedItemView(activity, item);
			itemsListLayout.addView(billItemView);
		}
	}
	
	/**
	 * Dereferences payFeed without a null check, so it needs a non-null payFeed; onCreate only
	 * calls it in that case. The total shown is getTotal, not a net amount.
	 */
	public void fillPayBill(){
		findViewById(ViewIds.bill_transaction_layout).setVisibility(View.VISIBLE);
		((TextView) findViewById(ViewIds.bill_transaction_textview)).setText(payFeed.getTransaction());
		findViewById(ViewIds.bill_pan_alias_layout).setVisibility(View.VISIBLE);
		((TextView) findViewById(ViewIds.bill_pan_alias_textview)).setText(payFeed.getPanAlias());
		// i dati della spesa
		((TextView) findViewById(ViewIds.bill_storename_textview)).setText(payFeed.getStoreName());
		((TextView) findViewById(ViewIds.bill_store_textview)).setText(payFeed.getStore());
		((TextView) findViewById(ViewIds.bill_card_textview)).setText(String.format(activity.getString(StringResourceIds.bill_label_card), payFeed.getCard()));
		((TextView) findViewById(ViewIds.bill_lane_textview)).setText(String.valueOf(payFeed.getLane()));
		((TextView) findViewById(ViewIds.bill_date_textview)).setText(FormatUtils.formatDayFirstDate(payFeed.getTimestamp()));
		((TextView) findViewById(ViewIds.bill_time_textview)).setText(FormatUtils.formatTime(payFeed.getTimestamp()));
		((TextView) findViewById(ViewIds.bill_total_textview)).setText(CurrencyFormatter.formatEuro(activity, payFeed.getTotal()));
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this order
		// must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Layout.dialog_bill);
		// Set after the content view so the dialog spans the screen width and wraps its height.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// popola la finestra di dialogo col metodo opportuno, in base al tipo di spesa
		if (shoppingFeed != null) {
			fillShoppingBill();
		} else if (payFeed != null) {
			fillPayBill();
		}
	}
}
