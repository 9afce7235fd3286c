/*
 * Styles a text view for a promo's discount label. The discount type picks the horizontal
 * alignment and a price colour, and the discount value becomes the text. A missing or empty value
 * only clears the text.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.models.Promo;

public class PromoTextStyler {
	
	protected static final String TAG = PromoTextStyler.class.getSimpleName();
	
	public static void stylePromo(final Context context, final Promo promo, final TextView targetView){
		int gravity = 0;
		int colorResource = 0;
		// An empty value leaves visibility, alignment and colour untouched, so the view keeps
		// whatever state it had before.
		if (promo.getDiscountValue()!=null && !promo.getDiscountValue().equals("")) {
			targetView.setVisibility(View.VISIBLE);
			// Standard and generic discounts sit left in the standard colour. Value and cut-price
			// discounts sit right in red, points and percent sit right in blue, and AB sits left
			// in red.
			switch (promo.getDiscountType()) {
			case GENERIC:
			case STANDARD: {
				gravity = Gravity.LEFT;
				colorResource = ColorResources.price_standard;
				break;
			}
			case VALUE:
			case CUTPRICE: {
				gravity = Gravity.RIGHT;
				colorResource = ColorResources.price_red;
				break;
			}
			case POINTS:
			case PERCENT: {
				gravity = Gravity.RIGHT;
				colorResource = ColorResources.price_blue;
				break;
			}
			case AB: {
				gravity = Gravity.LEFT;
				colorResource = ColorResources.price_red;
				break;
			}
			default: {
				gravity = Gravity.NO_GRAVITY;
				colorResource = 0;
				break;
			}
			}
			// Vertical centring is applied in every case, and only the horizontal part comes from
			// the switch.
			targetView.setGravity(Gravity.CENTER_VERTICAL | gravity);
			targetView.setTextColor(context.getResources().getColor(colorResource));
			targetView.setText(promo.getDiscountValue());
		} else {
			targetView.setText("");
		}		
	}
	
}
