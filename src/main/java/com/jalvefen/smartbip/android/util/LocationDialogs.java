/*
 * Builds single-choice dialogs for picking states, counties and cities, with city values taken
 * from the shop service. Names and codes are looked up in parallel string-array resources, where
 * index i of one array belongs to index i of the other. The state and county pickers keep only
 * entries the shop service reports as available, and each picker checks the current value when it
 * finds it. Selections reach the caller only through the passed click listener.
 */
package com.jalvefen.smartbip.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ArrayIds;
import com.jalvefen.smartbip.android.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class LocationDialogs {

	public static void showCountyCodePicker(Context context, String currentCode, 
			DialogInterface.OnClickListener listener) {

		// names must have at least as many entries as codes, or the loop throws.
		String[] codes = context.getResources().getStringArray(ArrayIds.county_codes);
		String[] names = context.getResources().getStringArray(ArrayIds.county_names);

		String[] items = new String[codes.length];

		for(int i=0; i<codes.length; i++) {
			items[i] = names[i] + " - " + codes[i];
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// This is -1 when currentCode is null or absent, which leaves no item checked. Item clicks
		// have no listener, so only the OK button reaches listener.
		int selpos = indexOf(codes, currentCode);
		builder.setSingleChoiceItems(items, selpos, null);

		builder.setPositiveButton(context.getString(StringResourceIds.ok), listener);

		builder.create().show();
	}

	public static String getCountyNameByCode(Context context, String countyCode) {
		String[] codes = context.getResources().getStringArray(ArrayIds.county_codes);
		String[] names = context.getResources().getStringArray(ArrayIds.county_names);

		for(int i=0; i<codes.length; i++) {
			if(codes[i].equals(countyCode)) {
				return names[i];
			}
		}

		return null;
	}

	public static String getCountyCodeByName(Context context, String countyName) {
		String[] codes = context.getResources().getStringArray(ArrayIds.county_codes);
		String[] names = context.getResources().getStringArray(ArrayIds.county_names);

		for(int i=0; i<codes.length; i++) {
			if(names[i].equals(countyName)) {
				return codes[i];
			}
		}

		return null;
	}

	public static String getCountyCodeAt(Context context, int idx) {
		// Throws ArrayIndexOutOfBoundsException when idx is outside the codes array.
		return context.getResources().getStringArray(ArrayIds.county_codes)[idx];
	}


	public static void showCountyPicker(Context context, String stateName, 
			String selectedCountyName, DialogInterface.OnClickListener listener){

		// An unknown state name gives a null code, which matches no county_to_state entry, so the
		// list comes back empty and no dialog appears.
		String stateCode = getStateCodeByName(context, stateName);
		String[] pickerValues = getCountiesForState(context, stateCode);

		// nessuna provincia da mostrare in lista
		if(pickerValues.length == 0) return;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		int selpos = indexOfItem(pickerValues, selectedCountyName);

		// Unlike the code picker, listener here gets every item click, with the clicked index.
		builder.setSingleChoiceItems(pickerValues, selpos, listener);
		builder.setTitle(context.getString(StringResourceIds.shop_select_county));
		builder.create().show();
	}

	public static void showCityPicker(Context context, String countryName, 
			String selectedCity, DialogInterface.OnClickListener listener) {

		String countyCode = getCountyCodeByName(context, countryName);
		String[] pickerValues = getCities(context, countyCode);

		if(pickerValues.length == 0) return;

		// Preselection rules: with no previous city the first entry is checked, and a city missing
		// from the list checks nothing. If the city occurs twice, the later index wins because the
		// loop does not stop at the first match.
		int selpos = -1;

		// if has previsouly selected, select in menu
		if(selectedCity != null) {
			for(int i=0; i<pickerValues.length; i++) {
				if(pickerValues[i].equals(selectedCity)) {
					selpos = i;
				}
			}
		} else {
			selpos = 0;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setSingleChoiceItems(pickerValues, selpos, listener);
		builder.setTitle(context.getString(StringResourceIds.shop_select_city));
		builder.create().show();
	}

	public static void showStatePicker(Context context, String currentStateName,
			DialogInterface.OnClickListener listener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		String[] names = context.getResources().getStringArray(ArrayIds.state_names);

		List<String> list = new ArrayList<>();

		// Each state name is turned back into a code only so the shop service can be asked whether
		// that state has shops.
		for(int i=0; i<names.length; i++) {
			String stateCode = getStateCodeByName(context, names[i]);
			if(isStateEnabled(stateCode)) {
				list.add(names[i]);
			}
		}

		if(list.isEmpty()) return;

		String[] items = new String[list.size()];

		int checked = -1;

		for(int i=0; i<items.length; i++){
			items[i] = list.get(i);
			// checked stays -1 if currentStateName is missing from the filtered list.
			if(list.get(i).equals(currentStateName)) {
				checked = i;
			}
		}

		builder.setSingleChoiceItems(items, checked, listener);
		builder.setTitle(context.getString(StringResourceIds.shop_select_state));
		builder.create().show();
	}

	private static String getStateCodeByName(Context context, String stateName) {
		String[] codes = context.getResources().getStringArray(ArrayIds.state_codes);
		String[] names = context.getResources().getStringArray(ArrayIds.state_names);

		for(int i=0; i<names.length; i++) {
			if(names[i].equals(stateName)) {
				return codes[i];
			}
		}

		return null;
	}

	private static String[] getCities(Context context, String countryCode) {
		return AppRegistry.getSession().getShopService().getShopIds(context, countryCode);
	}

	private static String[] getCountiesForState(Context context, String stateCode) {

		// county_to_state holds one state code per county index, aligned with county_names.
		String[] countyToState = context.getResources().getStringArray(ArrayIds.county_to_state);
		String[] names = context.getResources().getStringArray(ArrayIds.county_names);

		List<String> list = new ArrayList<>();

		for(int i=0; i<countyToState.length; i++) {
			if(countyToState[i].equals(stateCode)) {
				// The name is mapped back to a code through the first county with that name, and
				// the shop service decides whether the county is listed.
				String code = getCountyCodeByName(context, names[i]);
				if(isCountyEnabled(code)) {
					list.add(names[i]);
				}
			}
		}

		String[] countries = new String[list.size()];

		for(int i=0; i<countries.length; i++) {
			countries[i] = list.get(i);
		}

		return countries;
	}

	private static boolean isCountyEnabled(String countyCode) {
		return AppRegistry.getSession().getShopService().isShopSaved(countyCode);
	}

	/**
	 * showStatePicker calls this with state codes; it returns true when the shop service reports
	 * shops for that code.
	 */
	private static boolean isStateEnabled(String countyCode) {
		return AppRegistry.getSession().getShopService().hasShop(countyCode);
	}
	
	/**
	 * Returns the first index whose entry equals item, or -1. Entries must be non-null, and a null
	 * item never matches.
	 */
	private static int indexOf(String[] arr, String item) {
		for(int i=0; i<arr.length; i++) {
			if(arr[i].equals(item)) return i;
		}
		return -1;
	}

	/**
	 * Same linear search as indexOf, used here for the county picker.
	 */
	private static int indexOfItem(String[] arr, String item) {
		for(int i=0; i<arr.length; i++) {
			if(arr[i].equals(item)) return i;
		}
		return -1;
	}
}
