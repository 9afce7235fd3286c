/*
 * Smartlist footer that inflates the smartlist_footer layout in each constructor and attaches its
 * root_layout view. It keeps the inflater for subclasses.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;

public class SmartlistFooter extends LinearLayout {
	
	protected LayoutInflater inflater;
	protected Context context;

	public SmartlistFooter(Context context) {
		super(context);
		this.context = context;
		inflateView();
	}
	
	public SmartlistFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateView();
	}
	
	/**
	 * Because the inflate call has no root, the layout params given to addView set full width and
	 * wrapped height.
	 */
	public void inflateView()
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View smartlist_footer_root_layout = inflater.inflate(Layout.smartlist_footer, null);
		
		addView(smartlist_footer_root_layout.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
