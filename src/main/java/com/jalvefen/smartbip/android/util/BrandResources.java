/*
 * Maps brand ids to drawable names and display names held in static tables, which are filled once
 * when the class loads. Drawable lookups turn the stored name into a resource id at call time
 * through getIdentifier on the caller's package. The name lookup treats a null id as the catch-all
 * ALL entry.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BrandResources {

	protected static final String TAG = BrandResources.class.getSimpleName();
	private final static Map<String, String> brandDrawables;
	private final static Map<String, String> balloonDrawables;
	private final static Map<String, String> brandNames;
	static {
		brandDrawables = new HashMap<String, String>();
		brandDrawables.put("01", "brand_01");
		brandDrawables.put("02", "brand_02");
		brandDrawables.put("03", "brand_03");
		brandDrawables.put("ALL", "brand_all");

		balloonDrawables = new HashMap<String, String>();
		balloonDrawables.put("01", "balloon_suggestion_product_bg_01");
		balloonDrawables.put("02", "balloon_suggestion_product_bg_02");
		balloonDrawables.put("03", "balloon_suggestion_product_bg_03");

		brandNames = new HashMap<String, String>();
		brandNames.put("01", "Marchio Uno");
		brandNames.put("02", "Marchio Due");
		brandNames.put("03", "Marchio Tre");
		brandNames.put("ALL", "Tutti i prodotti");
	}

	/**
	 * Unknown ids, including null, return 0. getIdentifier also returns 0 when the named drawable
	 * does not exist in the package.
	 */
	public static int getBrandDrawable(final String brandId, final Context context) {
		if (brandDrawables.containsKey(brandId)) {
			final String drawableName = brandDrawables.get(brandId);
			return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
		}
		return 0;
	}
	
	/**
	 * A null id maps to the ALL name, but an unknown non-null id returns null.
	 */
	public static String getBrandName(final String brandId) {
		if (brandId == null) { return brandNames.get("ALL"); }
		if (brandNames.containsKey(brandId)) { return brandNames.get(brandId); }
		return null;
	}
	
	/**
	 * ALL has no balloon entry, so it returns 0 like any unknown id.
	 */
	public static int getBalloonDrawable(final String brandId, final Context context) {
		if (balloonDrawables.containsKey(brandId)) {
			final String drawableName = balloonDrawables.get(brandId);
			return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
		}
		return 0;
	}
	
}
