/*
 * Default BitmapCache backed by two plain HashMaps: bitmaps by url, optionally suffixed "WxH", and
 * pending ImageTasks by url. HashMap does no locking itself; BitmapLoader locks the cache instance
 * around the pending-task check and the notification.
 */
package it.app3.android.libs.network.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class MemoryBitmapCache implements BitmapCache {

	private final Map<String, Bitmap> bitmaps;
	private final Map<String, Observable> pendingTasks;

	/**
	 * Appended to the url before hashing disk keys; nothing in this class reassigns it.
	 */
	private String keyPrefix = "";
	
	public MemoryBitmapCache() {
		this.bitmaps = new HashMap<String, Bitmap>();
		this.pendingTasks = new HashMap<String, Observable>();
	}
	
	/* (non-Javadoc)
	 * @see it.app3.android.libs.network.cache.BitmapCache#getPendingTasks()
	 */
	@Override
	public Map<String, Observable> getPendingTasks() {
		// Returns the live map, so BitmapLoader's put and remove change this cache's state
		// directly.
		return pendingTasks;
	}

	/* (non-Javadoc)
	 * @see it.app3.android.libs.network.cache.BitmapCache#put(java.lang.String, android.graphics.Bitmap)
	 */
	@Override
	public void put(String key, Bitmap bitmap) {
		// A second put under the same key replaces the earlier bitmap.
		bitmaps.put(key, bitmap);
	}
	
	/* (non-Javadoc)
	 * @see it.app3.android.libs.network.cache.BitmapCache#contains(java.lang.String)
	 */
	@Override
	public boolean contains(String key) {
		return bitmaps.containsKey(key);
	}
	
	/* (non-Javadoc)
	 * @see it.app3.android.libs.network.cache.BitmapCache#get(java.lang.String)
	 */
	@Override
	public Bitmap get(String key) {
		return bitmaps.get(key);
	}
	
	/* (non-Javadoc)
	 * @see it.app3.android.libs.network.cache.BitmapCache#getKeyPrefix()
	 */
	@Override
	public String getKeyPrefix() {
		return keyPrefix;
	}
}
