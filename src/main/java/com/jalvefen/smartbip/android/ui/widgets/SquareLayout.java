package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SquareLayout extends View {
	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Square view: when the width spec is larger, both sides use the height spec minus the
	 * vertical margins; otherwise both use the width spec. The layout params must be
	 * MarginLayoutParams.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) getLayoutParams();
		int margins = parms.topMargin + parms.bottomMargin;
		
		if (widthMeasureSpec > heightMeasureSpec) {
			super.onMeasure(heightMeasureSpec - margins, heightMeasureSpec - margins);
		} else {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		}
	}
}
