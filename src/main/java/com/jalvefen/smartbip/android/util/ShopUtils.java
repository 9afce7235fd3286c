/*
 * Formatting and binding helpers for shop screens: shop logos by code, distances from the last
 * tracked location, price, discount and points labels, promo badges, contact and address text, and
 * the grid of function icons. The only shared state is the fixed code-to-logo map, filled once in
 * the static block. openAdvice either confirms and opens a content URI or shows an in-app detail
 * fragment; it casts the context to Activity or HomeSlidingMenuActivity depending on the path.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.OutlineTextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopUtils {
	protected static final String TAG = ShopUtils.class.getSimpleName();

	/**
	 * Keys are two-character shop codes, and values are the drawable name suffixes that follow
	 * "logo_".
	 */
	private final static Map<String, String> logoSuffixByCode = new HashMap<String, String>();

	static {
		logoSuffixByCode.put("01", "sisa");
		logoSuffixByCode.put("02", "issimo");
		logoSuffixByCode.put("03", "superstore");
		logoSuffixByCode.put("04", "negozio_italia");
		logoSuffixByCode.put("05", "quick");
		logoSuffixByCode.put("06", "sisastore");
		logoSuffixByCode.put("07", "ipersisa");
	}

	/**
	 * Example: code "05" looks up the drawable named "logo_quick". An unknown code returns 0, as
	 * does a name that has no drawable.
	 */
	public static int getLogoResId(String shopCode, Context context) {
		if (logoSuffixByCode.containsKey(shopCode)) {
			String resName = "logo_" + logoSuffixByCode.get(shopCode);
			return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
		}
		else {
			return 0;
		}
	}

	public static Location toLocation(Shop s) {
		// Only latitude and longitude are set; the provider string only labels the Location.
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(s.getAddress().getLatitude());
		location.setLongitude(s.getAddress().getLongitude());

		return location;
	}

	/**
	 * The result is parsed as HTML, so entities such as "&euro;" in priceUnit render as symbols.
	 */
	public static Spanned formatPriceHtml(BigDecimal price, String priceUnit) {
		return Html.fromHtml(priceUnit + " " + FormatUtils.formatDecimal(price));
	}

	public static String formatPercent(int percent) {
		return String.valueOf(percent) + "%";
	}

	/**
	 * Measures from the last tracked location to the shop, and gives an empty string while no
	 * location is known. Under 1000 m the float meters go to the meter format; otherwise meters /
	 * 1000 goes to the km format, so 2345.6 m is passed as 2.3456.
	 */
	public static String getDistanceText(Shop mShop, Context context) {
		String distanceText = "";

		Location location = LocationTracker.getInstance().getLastLocation();
		Location locationShop = toLocation(mShop);

		if (location != null && locationShop != null) {
			float meters = location.distanceTo(locationShop);
			if (meters < 1000) {
				distanceText = String.format(context.getString(StringResourceIds.shop_format_distance_meter), meters);
			}
			else {
				distanceText = String.format(context.getString(StringResourceIds.shop_format_distance_km), meters / 1000);
			}
		}
		return distanceText;
	}

	/**
	 * Same as the Shop overload but built from raw coordinates. lat and lng are unboxed, so a null
	 * value throws NullPointerException.
	 */
	public static String getDistanceText(Double lat, Double lng, Context context) {
		String distanceText = "";

		Location location = LocationTracker.getInstance().getLastLocation();
		Location locationShop = new Location(LocationManager.NETWORK_PROVIDER);
		locationShop.setLatitude(lat);
		locationShop.setLongitude(lng);

		if (location != null && locationShop != null) {
			float meters = location.distanceTo(locationShop);
			if (meters < 1000) {
				distanceText = String.format(context.getString(StringResourceIds.shop_format_distance_meter), meters);
			}
			else {
				distanceText = String.format(context.getString(StringResourceIds.shop_format_distance_km), meters / 1000);
			}
		}
		return distanceText;
	}

	public static String formatDiscount(BigDecimal discount) {
		// fromHtml turns "&euro;" into the euro sign. Concatenating then uses the Spanned's plain
		// text, so any styling is lost and " Sconto" is appended.
		return formatPriceHtml(discount, "&euro;") + " Sconto";
	}

	public static void openAdvice(final Context context, final ShopAdvice item) {

		// Banner type 1 shows a confirm dialog with the external-browser message, and
		// OpenAdviceListener acts on the positive button. Other banner types build fragment args,
		// where content type 2 becomes NEWS and anything else TIP.
		if (item.getBannerType() == 1) {
			DialogHelper.showConfirmDialog((Activity) context, context.getString(StringResourceIds.shop_advice_external_browser_message), context.getString(StringResourceIds.confirm), context.getString(StringResourceIds.cancel), new OpenAdviceListener(item, context));
		}
		else {
			Bundle args = new Bundle();
			if (item.getContentType() == 2) {
				args.putSerializable("ExtraAdviceType", ShopAdvice.Type.NEWS);
			}
			else {
				args.putSerializable("ExtraAdviceType", ShopAdvice.Type.TIP);
			}
			// The args then go to a fragment from the app's activity factory, shown by casting the
			// context to HomeSlidingMenuActivity; any other context throws ClassCastException.
			args.putSerializable("ExtraIdAdviceInt", item.getContentId());

			((HomeSlidingMenuActivity) context).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.AdviceDetailFragment, args), 2);
		}
	}

	/**
	 * A nonzero nectar value switches the label to the purple color and shows the nectar badge;
	 * otherwise the label is red and the badge is transparent. Discount type 1 shows a percent, 2
	 * a euro amount and 3 points, each with the discount badge. Type 4 shows the price with a
	 * yellow outline and no badge, and any other type clears both.
	 */
	public static void bindPromoItem(Context context, OutlineTextView priceOrDiscountTextView, ImageView promoTypeImageView, ImageView nectarImageView, WishlistPromoItem promo) {
		boolean isPurpleLabel = promo.getNectar() != 0;

		priceOrDiscountTextView.setTextColor(isPurpleLabel ? context.getResources().getColor(ColorResources.price_purple) : context.getResources().getColor(ColorResources.price_red));
		// The shadow is reset before the switch, and only type 4 sets the yellow outline, so a
		// reused view keeps no outline from an earlier promo.
		priceOrDiscountTextView.setShadowLayer(10, 0, 0, android.R.color.transparent);

		nectarImageView.setImageResource(isPurpleLabel ? DrawableResources.label_promo_type_nectar : android.R.color.transparent);

		switch (promo.getDiscountType()) {
			case 1:
				promoTypeImageView.setImageResource(isPurpleLabel ? DrawableResources.label_promo_type_discount_purple : DrawableResources.label_promo_type_discount_red);
				priceOrDiscountTextView.setText(formatPercent(promo.getDiscountPercent()));
				break;

			case 2:
				promoTypeImageView.setImageResource(isPurpleLabel ? DrawableResources.label_promo_type_discount_purple : DrawableResources.label_promo_type_discount_red);
				priceOrDiscountTextView.setText(formatDiscount(promo.getDiscountEuro()));
				break;

			case 3:
				promoTypeImageView.setImageResource(isPurpleLabel ? DrawableResources.label_promo_type_discount_purple : DrawableResources.label_promo_type_discount_red);
				priceOrDiscountTextView.setText(formatPoints(promo.getDiscountPoints()));
				break;

			case 4:
				promoTypeImageView.setImageResource(android.R.color.transparent);
				priceOrDiscountTextView.setText(formatPriceHtml(promo.getPrice(), promo.getPriceUnit()));

				priceOrDiscountTextView.setShadowLayer(10, 0, 0, context.getResources().getColor(ColorResources.price_outline_yellow));
				break;

			default:
				promoTypeImageView.setImageResource(android.R.color.transparent);
				priceOrDiscountTextView.setText("");
				break;
		}
	}

	public static void showFunctionIcons(final List<String> functions, final LinearLayout layoutFunction, final Context context) {

		// run after layout so the measured width is known
		layoutFunction.post(new ShopFunctionsLayout(layoutFunction, context, functions));
	}

	/**
	 * Converts dp to pixels using the display density and truncates the result. For example, 84 dp
	 * at density 2.625 is 220.5, which becomes 220.
	 */
	static int dpToPx(int dp, Context c) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
	}

	public static String formatPoints(int discountPoints) {
		return String.valueOf(discountPoints) + " punti";
	}

	public static String getPhoneText(Shop mShop, Context context) {
		// The shop_phone string resource is used as a format with the phone as its only argument.
		return String.format(context.getString(StringResourceIds.shop_phone), mShop.getPhone());
	}

	/**
	 * Adds a finished icon row to the container at full width with 6 dp side margins. A null row,
	 * as on the first pass of ShopFunctionsLayout, is skipped.
	 */
	static void addRow(LinearLayout row, LinearLayout layoutFunction, Context context) {
		if (row != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(dpToPx(6, context), 0, dpToPx(6, context), 0);
			layoutFunction.addView(row, params);
		}
	}

	public static String getMailText(Shop mShop, Context context) {
		return String.format(context.getString(StringResourceIds.shop_mail), mShop.getMail());
	}

	public static String getAddressLine(Shop mShop, Context context) {
		// Example: address "Via Roma 1", city "Milano" and county "MI" give "Via Roma 1, Milano
		// (MI)".
		return mShop.getAddress().getAddress() + ", " + mShop.getAddress().getCity() + " (" + mShop.getAddress().getCounty() + ")";
	}

	public static Spanned getFormattedAddress(Shop mShop, Context context) {
		// The format receives address, zip, city and county in that order, and the result is
		// parsed as HTML, so markup in the resource is styled.
		return Html.fromHtml(String.format(context.getString(StringResourceIds.shop_complete_address), mShop.getAddress().getAddress(), mShop.getAddress().getZip(), mShop.getAddress().getCity(), mShop.getAddress().getCounty()));
	}
}
