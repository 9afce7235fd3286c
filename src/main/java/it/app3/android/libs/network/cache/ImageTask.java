/*
 * Observable handle for one url being fetched into one cache. The pending map holds it so
 * concurrent requests can subscribe, and startDownload hands it to a DownloadThread that fills and
 * notifies it.
 */
package it.app3.android.libs.network.cache;

import java.util.Observable;

public class ImageTask extends Observable {
	final BitmapLoader loader;
	final BitmapCache cache;
	final String key;

	public ImageTask(BitmapLoader loader, BitmapCache cache, String key) {
		this.loader = loader;
		this.cache = cache;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void startDownload(int width, int height, int mode) {
		// With no cache or an empty key no thread starts, so observers get no notification.
		if (cache == null || key == null || key.length() == 0)
			return;
		DownloadThread dt = new DownloadThread(this, width, height, mode);
		dt.start();
	}

	// Makes setChanged reachable from the download thread in this package
	@Override
	protected synchronized void setChanged() {
		super.setChanged();
	}
}
