/*
 * Text view that draws its text several times on the same canvas. The three constructors only pass
 * through to TextView, so the view can be built in code or from layout XML.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Price label whose outline is the shadow layer set on it (see ShopUtils.bindPromoItem). The text
 * is drawn several times over itself, so the blurred shadow adds up to a solid outline.
 */
public class OutlineTextView extends TextView {

	public OutlineTextView(Context context) {
		super(context);
	}

	public OutlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each pass is a full TextView draw, so the drawing cost grows with the count.
		for (int i = 0; i < 4; i++) {
			super.onDraw(canvas);
		}
	}
}
