/*
 * Static helpers that read Wi-Fi state from the system services. They return false or null
 * whenever a service or its information is missing.
 */
package it.app3.android.libs.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's Wi-Fi state.
 */
public final class WifiUtils {

	private WifiUtils() {
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Asks about the Wi-Fi network by type rather than about the active network.
		NetworkInfo info = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	/**
	 * The SSID of the current Wi-Fi network without the quotes Android adds, or null.
	 */
	public static String getCurrentSsid(Context context) {
		// The Wi-Fi service is taken from the application context, so the manager is not tied to
		// the caller's activity.
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager == null ? null : manager.getConnectionInfo();
		String ssid = info == null ? null : info.getSSID();
		// Only a matching pair of quotes is stripped: a name wrapped in double quotes loses both,
		// while a lone quote character, of length 1, is returned unchanged.
		if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
			ssid = ssid.substring(1, ssid.length() - 1);
		}
		return ssid;
	}
}
