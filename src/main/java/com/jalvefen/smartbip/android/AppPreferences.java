/*
 * Stores the user's names, flags, ids, selected card and version values as typed entries in one
 * private SharedPreferences file. It also derives a few values from them or from the device: the
 * full name, the version label, the tablet check, and the terminal serial, which comes from
 * DeviceHasher and is never stored. Every read and write reopens that file by name through the
 * held Context, and each write commits before returning. Booleans are kept as int 1 or 0, so each
 * flag getter compares with 1. Unset strings read as null, except the two name fields, which read
 * as empty, and unset id and version ints read as 0.
 */
package com.jalvefen.smartbip.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.jalvefen.smartbip.android.util.DeviceHasher;

public class AppPreferences {

	private String getStringPreference(String key, String def) {
		// The file name is repeated in all four helpers and in clear2, and every copy must stay
		// equal, or reads and writes would land in different files.
		SharedPreferences prefs = context.getSharedPreferences(
				"shared_preferences.ini", Context.MODE_PRIVATE);
		return prefs.getString(key, def);
	}

	private int getIntPreference(String key, int def) {
		SharedPreferences prefs = context.getSharedPreferences(
				"shared_preferences.ini", Context.MODE_PRIVATE);
		return prefs.getInt(key, def);
	}

	private void putIntPreference(String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"shared_preferences.ini", Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		// commit writes synchronously on the caller's thread, so the value is already saved when
		// the setter returns.
		editor.commit();
	}

	private void putStringPreference(String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"shared_preferences.ini", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	private String getStringValue(String key) {
		return getStringPreference(key, null);
	}

	private int getIntValue(String key) {
		return getIntPreference(key, 0);
	}

	public String getUserLastname() {
		return getStringPreference("user_lastname", "");
	}

	public void setUserLastname(String userLastname) {
		putStringPreference("user_lastname", userLastname);
	}

	public String getUserFirstname() {
		return getStringPreference("user_firstname", "");
	}

	public void setUserFirstname(String userFirstname) {
		putStringPreference("user_firstname", userFirstname);
	}

	public void setRecordLog(boolean record) {
		putIntPreference("record_log", record ? 1 : 0);
	}

	/**
	 * With nothing stored, the default of 1 turns logging on, whereas both camera flags default to
	 * off.
	 */
	public boolean isRecordLog() {
		return getIntPreference("record_log", 1) == 1;
	}

	public void setCameraHorizontalScan(boolean horizontal) {
		putIntPreference("camera_horizontal_scan", horizontal ? 1 : 0);
	}

	public boolean isCameraHorizontalScan() {
		return getIntPreference("camera_horizontal_scan", 0) == 1;
	}

	public void setCameraContinuousFocus(boolean continuous) {
		putIntPreference("camera_continuous_focus", continuous ? 1 : 0);
	}

	public boolean isCameraContinuousFocus() {
		return getIntPreference("camera_continuous_focus", 0) == 1;
	}

	public void setConnectionCode(String connectionCode2) {
		putStringPreference("connection_code", connectionCode2);
	}

	public String getConnectionCode() {
		return getStringValue("connection_code");
	}

	public void setAppId(String appId) {
		putStringPreference("app_id", appId);
	}

	public String getAppId() {
		return getStringValue("app_id");
	}

	public void setSmartlistId(String id) {
		putStringPreference("smartlist_id", id);
	}

	public String getSmartlistId() {
		return getStringValue("smartlist_id");
	}

	public void setProgrId(int _progr_id) {
		putIntPreference("progr_id", _progr_id);
	}

	public int getProgrId() {
		return getIntValue("progr_id");
	}

	public void setBasketId(int _basket_id) {
		putIntPreference("basket_id", _basket_id);
	}

	public int getBasketId() {
		return getIntValue("basket_id");
	}

	/**
	 * The serial this device is known by as a self-scan terminal: its device hash.
	 */
	public String getTerminalSN() {
		return DeviceHasher.computeDeviceHash(context);
	}

	public void setSelectedCard(String card) {
		putStringPreference("selected_card", card);
	}

	public String getSelectedCard() {
		return getStringValue("selected_card");
	}

	public void setCurrentWishlistId(String id) {
		putStringPreference("wishlist_id", id);
	}

	public String getCurrentWishlistId() {
		return getStringValue("wishlist_id");
	}

	/**
	 * True on large screens, where the lists show beside their details.
	 */
	public boolean isTablet() {
		// The mask keeps only the screen-size bits, and sizes are ordered ints, so extra-large
		// screens pass as well.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public String getVersionLabel() {
		// With name "2.1" and code 34 this gives "2.1 (34)"; before either setter runs it gives
		// "null (0)", because the unset name concatenates as null.
		return getVersionName() + " (" + getVersionCode() + ")";
	}

	public void setVersionCode(int versionCode) {
		putIntPreference("version_code", versionCode);
	}

	public int getVersionCode() {
		return getIntValue("version_code");
	}

	public void setVersionName(String versionName) {
		putStringPreference("version_name", versionName);
	}

	public String getVersionName() {
		return getStringValue("version_name");
	}

	/**
	 * Removes every key in the file, so flags fall back to their defaults (record log on again)
	 * and ids to 0 or null.
	 */
	public void clear2() {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"shared_preferences.ini", Context.MODE_PRIVATE).edit();
		editor.clear().commit();
	}

	public String getFullName() {
		String fname = getUserFirstname();
		String lname = getUserLastname();
		// Joining with a space and then trimming drops the gap when one part is empty: "A" and ""
		// give "A", and two empty names give "".
		String name = fname + " " + lname;
		name = name.trim();
		return name;
	}

	/**
	 * Opens the preference file on every call, and for isTablet and getTerminalSN it also reaches
	 * the resources and DeviceHasher.
	 */
	private final Context context;

	public AppPreferences(Context context) {
		this.context = context;
	}
}
