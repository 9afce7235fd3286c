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
	 * Square view: when the width is larger than a bounded height, both sides use the height spec
	 * with its size less the vertical margins; otherwise both use the width spec. The layout
	 * params must be MarginLayoutParams.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) getLayoutParams();
		int margins = parms.topMargin + parms.bottomMargin;
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(widthMeasureSpec) > height) {
			int side = MeasureSpec.makeMeasureSpec(height - margins, MeasureSpec.getMode(heightMeasureSpec));
			super.onMeasure(side, side);
		} else {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		}
	}
}
