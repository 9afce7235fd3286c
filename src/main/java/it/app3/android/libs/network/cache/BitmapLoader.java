/*
 * Resolves bitmaps for urls through three tiers: an in-memory BitmapCache, the client's store in
 * its Cache area, and an HTTP download. fetchBitmap registers one ImageTask per url in the cache's
 * pending map and starts it, and DownloadThread then calls back into the package-private helpers
 * here. Memory keys are the raw url, optionally suffixed "WxH". Disk keys are an MD5 hash of the
 * url plus the cache's prefix, with the same suffix appended after hashing.
 */
package it.app3.android.libs.network.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.store.IStore.StoreType;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Observer;

public class BitmapLoader {

	private static final String LOG_TAG = BitmapLoader.class.getSimpleName();
	private final NetworkClient requestor;
	/**
	 * Used whenever a caller passes a null customCache, and shared by every such call on this
	 * loader.
	 */
	private BitmapCache memoryCache;

	public BitmapLoader(NetworkClient requester) {
		this.requestor = requester;
		this.memoryCache = new MemoryBitmapCache();
	}

	Bitmap loadScaledFromDisk(String uriStr, BitmapCache customCache, String scaleFactor) {
		// The size suffix goes after the hash, for example hash + "100x80", and must match the key
		// saveScaledToDisk writes.
		String key = hashKey(uriStr, customCache) + scaleFactor;
		String filePath = requestor.getStore().getPath(key, StoreType.Cache);
		Bitmap b = null;
		// A null path means nothing is stored; the null result then sends DownloadThread on to the
		// network.
		if (filePath != null)
			b = BitmapFactory.decodeFile(filePath);
		return b;
	}

	void saveToDisk(Bitmap b, String uriStr, BitmapCache customCache) {
		if (b != null) {
			String key = hashKey(uriStr, customCache);
			requestor.getStore().put(key, toPngBytes(b), StoreType.Cache);
		}
	}

	void saveScaledToDisk(Bitmap b, String uriStr, BitmapCache customCache, String scaleFactor) {
		if (b != null) {
			String key = hashKey(uriStr, customCache) + scaleFactor;
			requestor.getStore().put(key, toPngBytes(b), StoreType.Cache);
		}
	}

	void removeFromMemory(BitmapCache customCache, String uriStr) {
		// Drops the url's pending task, not its bitmap; after this, a new fetchBitmap for the url
		// starts a fresh task.
		customCache.getPendingTasks().remove(uriStr);
	}

	synchronized void putInMemory(BitmapCache customCache, String uriStr, Bitmap b) {
		// A null bitmap from a failed download or decode is not stored, so contains() stays false
		// for that key.
		if (b != null)
			customCache.put(uriStr, b);
	}

	private byte[] toPngBytes(Bitmap b) {
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect and disk copies keep full
		// quality.
		b.compress(Bitmap.CompressFormat.PNG, 75, s);
		return s.toByteArray();
	}

	Bitmap getFromMemory(BitmapCache customCache, String uriStr) {
		return customCache.contains(uriStr) ? customCache.get(uriStr) : null;
	}

	Bitmap loadFromDisk(String uriStr, BitmapCache customCache) {
		String key = hashKey(uriStr, customCache);
		String filePath = requestor.getStore().getPath(key, StoreType.Cache);
		Bitmap b = null;
		if (filePath != null)
			b = BitmapFactory.decodeFile(filePath);
		return b;
	}

	final Bitmap downloadBitmap(String url, BitmapCache customCache) {
		// A malformed url, a failed connection or a read error all return null; decodeStream also
		// yields null for data it cannot decode.
		Bitmap b = null;
		URL uri = null;
		try {
			uri = new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) uri.openConnection();
		} catch (IOException e) {
			return null;
		}
		try {
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			b = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			b = null;
		}
		// Runs after both a successful read and a caught IOException.
		urlConnection.disconnect();
		return b;
	}

	private static String hashKey(String key, BitmapCache customCache) {
		String hashed;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The prefix keeps caches sharing one store apart: the same url under two prefixes
			// hashes to two different keys.
			byte[] byteKey = (key + customCache.getKeyPrefix()).getBytes();
			// The 16-byte digest becomes 24 characters; URL_SAFE avoids '/' and '+' so the key
			// works as a file name, and NO_WRAP drops the trailing newline.
			hashed = Base64.encodeToString(md.digest(byteKey), Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			// MD5 should be always available so this exception should never
			// happen
			Logger.log(LOG_TAG, e);
			// This fallback encodes the raw key and leaves out the prefix.
			hashed = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
		}

		return hashed;
	}

	public Bitmap getBitmap(String url, BitmapCache customCache) {
		return getFromMemory(customCache == null ? memoryCache : customCache,
				url);
	}

	public Bitmap getScaledBitmap(String url, BitmapCache customCache,
			int scaleToWidth, int scaleToHeight) {
		return getFromMemory(customCache == null ? memoryCache : customCache,
				url + Integer.toString(scaleToWidth) + "x"
						+ Integer.toString(scaleToHeight));
	}

	public synchronized void fetchBitmap(String url, Observer observer,
			BitmapCache customCache, int scaleToWidth, int scaleToHeight,
			int scaleMode) {
		BitmapCache toUseCache = customCache == null ? memoryCache
				: customCache;

		/** if there's another thread downloading it, attach to it **/
		synchronized (toUseCache) {
			// Runs under the same cache lock DownloadThread holds while notifying and removing the
			// task, so an observer added here is notified, or else the task is already gone and a
			// new one starts.
			if (toUseCache.getPendingTasks().keySet().contains(url)) {
				toUseCache.getPendingTasks().get(url).addObserver(observer);
				return;
			}
		}

		ImageTask task = new ImageTask(this, toUseCache, url);
		toUseCache.getPendingTasks().put(url, task);
		task.addObserver(observer);
		task.startDownload(scaleToWidth, scaleToHeight, scaleMode);

		return;
	}
}
