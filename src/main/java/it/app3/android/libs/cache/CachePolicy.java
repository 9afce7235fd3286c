/*
 * Decides from the active network whether stale cached data may be used. A missing
 * ConnectivityManager and the lack of an active network both count as offline.
 */
package it.app3.android.libs.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * When cached copies may be used however old they are.
 */
public final class CachePolicy {

	private CachePolicy() {
	}

	/**
	 * True while the device has no connection, so cached images are shown instead of none.
	 */
	public static boolean isStaleCacheAllowed(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info == null || !info.isConnected();
	}
}
