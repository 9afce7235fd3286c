/*
 * Runnable that fills a LinearLayout with rows of square function icons sized from the layout's
 * measured width, so it must run after layout; ShopUtils.showFunctionIcons posts it for that
 * reason. Each function name, lowercased, is looked up as a drawable resource name in the app
 * package. Rows are added to the container through ShopUtils.addRow.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;

import java.util.List;

final class ShopFunctionsLayout implements Runnable {

	final LinearLayout layout;
	final Context context;
	final List functions;

	ShopFunctionsLayout(LinearLayout layoutFunction, Context context, List functions) {
		this.layout = layoutFunction;
		this.context = context;
		this.functions = functions;
	}

	@Override
	public void run() {
		int w = ShopUtils.dpToPx(84, context);

		// Example: a measured width of 1080 px at density 3 gives w = 252, rowSize = 4 and
		// elementWidth = (1080 - 36) / 4 = 261.
		int rowSize = layout.getMeasuredWidth() / w;

		// A width narrower than one icon, including 0, would make rowSize 0 and the modulo below
		// divide by zero, so each row holds at least one icon.
		if (rowSize < 1) {
			rowSize = 1;
		}

		int elementWidth = (layout.getMeasuredWidth() - ShopUtils.dpToPx(6, context) * 2) / rowSize;

		LinearLayout row = null;
		for (int i = 0; i < functions.size(); i++) {

			// At every rowSize-th function, the finished row is added and a new row is started.
			// addRow skips the null row on the first pass.
			if (i % rowSize == 0) {
				ShopUtils.addRow(row, layout, context);

				row = new LinearLayout(context);
			}

			String function = (String) functions.get(i);

			View view = LayoutInflater.from(context).inflate(Layout.shop_function, null);

			ImageView imageIcon = (ImageView) view.findViewById(ViewIds.shop_function_imageview);

			// getIdentifier returns 0 when no drawable has that name.
			int resId = context.getResources().getIdentifier(function.toLowerCase(), "drawable", context.getPackageName());
			imageIcon.setImageResource(resId);

			row.addView(view, new LinearLayout.LayoutParams(elementWidth, elementWidth));
		}

		// Adds the last row, whether partial or full. With an empty list the row is still null, so
		// nothing is added.
		ShopUtils.addRow(row, layout, context);
	}
}
