/*
 * Action bar button slot. Unless disabled, it measures with the height spec as its width spec too,
 * so an enabled slot comes out square.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarButtonLayout extends FrameLayout {
	
	private boolean disabled;

	public ActionBarButtonLayout(Context context) {
		super(context);
	}
	
	public ActionBarButtonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: width AT_MOST 1080 and height EXACTLY 144 give a width spec of EXACTLY 144 when
		// enabled. When disabled, the 1080 width spec is kept.
		int myWidthMeasureSpec = (disabled || (widthMeasureSpec == heightMeasureSpec)) ? widthMeasureSpec : heightMeasureSpec ;
		super.onMeasure(myWidthMeasureSpec, heightMeasureSpec);
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
