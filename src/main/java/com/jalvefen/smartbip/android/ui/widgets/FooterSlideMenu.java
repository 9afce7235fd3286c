/*
 * Slide-menu footer that only inflates the footer_slide_menu layout in each constructor and
 * attaches its root_layout view. It has no listeners or state.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;

public class FooterSlideMenu extends LinearLayout {
	private Context context;
	public FooterSlideMenu(Context context) {
		super(context);
		this.context = context;
		inflateView();
	}
	
	public FooterSlideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateView();
	}
	
	/**
	 * Inflating without a root discards the XML's root layout params, which is why explicit
	 * full-width, wrap-height params are given to addView.
	 */
	public void inflateView()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View header_root_layout = inflater.inflate(Layout.footer_slide_menu, null);
		
		addView(header_root_layout.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
