/*
 * Footer bar that inflates the footer layout in each constructor. A screen can then give the
 * footer's scanner button a background and a click listener.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class Footer extends LinearLayout {
	private Context context;
	
	public Footer(Context context) {
		super(context);
		this.context = context;
		inflateView();
	}
	
	public Footer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateView();
	}
	
	/**
	 * The inflate call has no root, so the XML's own layout params are dropped. The view found by
	 * root_layout is therefore added with full width and wrapped height.
	 */
	public void inflateView()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View header_root_layout = inflater.inflate(Layout.footer, null);
		
		addView(header_root_layout.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Each call sets the button_basket background again and replaces any listener set before. The
	 * scanner button id must exist in the footer layout.
	 */
	public void setScannerListener(boolean isPressed, OnClickListener scannerListener)
	{
		View button = ViewUtils.findView(this, ViewIds.footer_scanner_button);
		
		button.setBackgroundResource(DrawableResources.button_basket);
		
		button.setOnClickListener(scannerListener);
	}
}
