/*
 * Bill row for one shopped item. It is built once in the constructor from the bill_shopped_row
 * layout and filled with the item's description, scan code and count.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.ShoppedItem;

public class ShoppedItemView extends LinearLayout {

	private Context context;
	private ShoppedItem item;

	/**
	 * The item must be non-null, since bindViews reads it during construction.
	 */
	public ShoppedItemView(Context context, ShoppedItem item) {
		super(context);
		this.context = context;
		this.item = item;
		bindViews();
	}

	/**
	 * The text views are found on the inflated tree after its root was added here, so the lookups
	 * still work. The count is shown with an x prefix: 3 elements give x3.
	 */
	public void bindViews() {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(Layout.bill_shopped_row, null);
		this.addView(v.findViewById(ViewIds.bill_shopped_root), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		((TextView) v.findViewById(ViewIds.bill_shopped_description_textview)).setText(item.getDescription());
		((TextView) v.findViewById(ViewIds.bill_shopped_code_textview)).setText(item.getScanCode());

		((TextView) v.findViewById(ViewIds.bill_shopped_amount_textview)).setText("x" + item.getElementsNumber());
	}
}
