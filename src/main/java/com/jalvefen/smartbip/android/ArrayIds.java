/*
 * Named int identifiers, one per array name, for code to use instead of the raw numbers.
 */
package com.jalvefen.smartbip.android;

public final class ArrayIds {

	/**
	 * These are compile-time constants, so Java copies their values into referencing classes when
	 * those are compiled; changing a value means rebuilding them.
	 */
	public static final int attributes = 2131623945;

	public static final int coupon_scancodes = 2131623943;

	public static final int county_codes = 2131623938;

	public static final int county_names = 2131623939;

	public static final int county_to_state = 2131623940;

	public static final int email_log_addresses = 2131623946;

	public static final int email_signup_addresses = 2131623947;

	public static final int end_shopping_scancodes = 2131623942;

	public static final int gender = 2131623944;

	public static final int price_scancodes = 2131623941;

	public static final int state_codes = 2131623936;

	public static final int state_names = 2131623937;
}
