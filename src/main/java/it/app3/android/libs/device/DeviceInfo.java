/*
 * Collects device identifiers and a user-agent string once, into static fields. init must run
 * before getUniqueId, which returns null until then. init reads the telephony device id and the
 * Wi-Fi MAC address without separators. It keeps a unique id that prefers the device id and falls
 * back to the MAC. It also builds a user agent from the package name and version. The device id is
 * null without a telephony service, and the MAC is null without connection info or an address.
 */
package it.app3.android.libs.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	protected static String deviceId;
	protected static String macAddress;
	protected static String uniqueId;
	protected static String userAgent;

	public static String getUniqueId() {
		return uniqueId;
	}

	public static void init(Context context) {
		deviceId = getDeviceId(context);
		macAddress = getMacAddress(context);
		// resolveUniqueId queries both services again rather than reusing the two values just
		// stored.
		uniqueId = resolveUniqueId(context);
		
		userAgent = buildUserAgent(context);
	}

	protected static String resolveUniqueId(Context context) {
		String uuid = getDeviceId(context);
		if (uuid == null) {
			uuid = getMacAddress(context);
		}
		return uuid;
	}

	protected static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddress = null;
		if (wifiInfo != null) {
			if (wifiInfo.getMacAddress() != null) {
				macAddress = wifiInfo.getMacAddress();
				// Colons and dots are stripped, so different separator styles yield the same id.
				macAddress = macAddress.replace(":", "").replace(".", "");
			}
		}
		return macAddress;
	}

	protected static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = null;
		if (tm != null) {
			id = tm.getDeviceId();
		}
		return id;
	}
	
	protected static String buildUserAgent(Context context) {
		String userAgent = "Linux; Android";
		
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Gives, e.g., "pkg/1.2 (Linux; Android)". If the package lookup fails, the bare
			// "Linux; Android" remains.
			userAgent = String.format("%1$s/%2$s (Linux; Android)", pi.packageName, pi.versionName);
		} catch (PackageManager.NameNotFoundException ex) { }
		
		return userAgent;
	}
}
