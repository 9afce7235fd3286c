/*
 * Recipe footer holding a row of ToggleButtons under root_layout. setButtonSelect marks one button
 * as the current one and resets the others.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;

public class RecipeFooter extends LinearLayout {
	
	private Context context;
		public RecipeFooter(Context context) {
		super(context);
		this.context = context;
		inflateView();
	}
		
	public RecipeFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateView();
	}
		
		public void inflateView()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View recipe_root_layout = inflater.inflate(Layout.recipe_footer, null);
		
		addView(recipe_root_layout.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
		
	/**
	 * Walks the direct children of root_layout. The button with the given id gets the selected
	 * text color and is disabled, which stops further clicks on it. Every other ToggleButton gets
	 * the normal color, is unchecked and is enabled again. Non-toggle children are skipped, and an
	 * id matching no child leaves every button enabled.
	 */
	public void setButtonSelect(int id)
	{
		// The child count is taken once, but root_layout is looked up again for each child.
		int l = ((ViewGroup) findViewById(ViewIds.root_layout)).getChildCount();
		for(int i = 0; i < l; i++)
		{
			View v = ((ViewGroup) findViewById(ViewIds.root_layout)).getChildAt(i);
			if(v instanceof ToggleButton)
			{
				if(v.getId() == id)
				{
					((ToggleButton)v).setTextColor(context.getResources().getColor(ColorResources.recipe_footer_color_text_sel));
					((ToggleButton)v).setEnabled(false);
				}else
				{
					((ToggleButton)v).setTextColor(context.getResources().getColor(ColorResources.recipe_footer_color_text_nor));
					((ToggleButton)v).setChecked(false);
					((ToggleButton)v).setEnabled(true);
				}
			}
		}
	}
}
