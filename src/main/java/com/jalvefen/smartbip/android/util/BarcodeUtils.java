/*
 * Static helpers for scanned barcodes. They map a scanner format to a type label, test a code
 * against wildcard patterns, and split a 10- or 15-character Code 128 value into a trimmed code
 * and a numeric suffix. trimCode and parseCodeSuffix apply the same type label and length checks,
 * so for one input they divide the same string between them. The type label they compare against
 * is the one getFormatName returns for CODE_128.
 */
package com.jalvefen.smartbip.android.util;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode.Format;

import it.app3.android.log.Logger;

public class BarcodeUtils {
	private static final String TAG = BarcodeUtils.class.getSimpleName();

	/**
	 * Reads the three characters at indexes 8 to 10 as an int and falls back to 1 when they are
	 * not digits. A value shorter than 11 characters throws StringIndexOutOfBoundsException from
	 * substring, which sits outside the try and so is not caught.
	 */
	public static int parseCode(String value) {
		int suffix = 1;

		String suffixString = value.substring(8, 11);

		try {
			suffix = Integer.parseInt(suffixString);
		}
		catch (Exception e) {
			Logger.error(TAG, e);
		}

		return suffix;
	}

	public static String getFormatName(Format format) {

		// Any format not listed returns null, and a null format throws NullPointerException on
		// equals.
		if (format.equals(Format.EAN_8))
			return "DL_EAN_8";
		if (format.equals(Format.EAN_13))
			return "DL_EAN_13";
		if (format.equals(Format.UPC_A))
			return "DL_UPC_A";
		if (format.equals(Format.UPC_E))
			return "DL_UPC_E";
		if (format.equals(Format.CODE_128))
			return "DL_CODE_128_STANDARD";
		if (format.equals(Format.CODE_39))
			return "DL_CODE_39_STANDARD";

		return null;
	}

	/**
	 * The lengths must be equal, and each '_' in the pattern accepts any character at that
	 * position. For example, "12__" matches "1299" but not "129". An empty pattern never matches.
	 */
	public static boolean matchesPattern(String value, String pattern) {

		if (pattern == null || pattern.length() == 0 || value == null)
			return false;
		if (pattern.length() != value.length())
			return false;

		for (int i = 0; i < pattern.length(); i++) {
			Character patternChar = pattern.charAt(i);

			// '_' matches any character
			if (patternChar != '_') {
				if (patternChar != value.charAt(i))
					return false;
			}
		}

		return true;
	}

	/**
	 * Stops at the first matching pattern. An empty array gives false.
	 */
	public static boolean matchesAnyPattern(String barcode, String[] acceptedcodes) {
		boolean result = false;
		for (String acceptedcode : acceptedcodes) {
			if (BarcodeUtils.matchesPattern(barcode, acceptedcode)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Example: "000001234567812" starts with "00000", so the code becomes characters 5 to 12,
	 * "12345678". Other lengths or types are returned unchanged. The 15-character branch leaves 8
	 * or 13 characters, so the 10-character check below never also applies to the same input.
	 */
	public static String trimCode(String result, String barcodeType) {

		// 15-character Code 128: drop the two-digit suffix and any leading "00000"
		if ("DL_CODE_128_STANDARD".equals(barcodeType) && result.length() == 15) {
			if (result.startsWith("00000")) {
				result = result.substring(5, 13);
			}
			else {
				result = result.substring(0, 13);
			}
		}

		// 10-character Code 128: drop the two-digit suffix
		if ("DL_CODE_128_STANDARD".equals(barcodeType) && result.length() == 10) {
			result = result.substring(0, 8);
		}

		return result;
	}

	/**
	 * Examples: "000001234567812" gives 12, and "1234567805" gives 5. Other lengths, other types,
	 * or a non-digit suffix keep the default of 1.
	 */
	public static int parseCodeSuffix(String result, String barcodeType) {
		int suffix = 1;

		if ("DL_CODE_128_STANDARD".equals(barcodeType) && result.length() == 15) {
			try {
				suffix = Integer.parseInt(result.substring(13, 15));
			}
			catch (Exception e) {
				Logger.error(TAG, e);
			}
		}

		if ("DL_CODE_128_STANDARD".equals(barcodeType) && result.length() == 10) {
			try {
				suffix = Integer.parseInt(result.substring(8, 10));
			}
			catch (Exception e) {
				Logger.error(TAG, e);
			}
		}

		return suffix;
	}
}
