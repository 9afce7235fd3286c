package it.app3.android.libs.store;

import java.io.InputStream;

/**
 * The basic interface of the key-value store
 */
public interface IStore {
	
	Object get(String key, StoreType type);

	boolean put(String key, InputStream inputStream, StoreType type);

	boolean put(String key, Object value, StoreType type);
	
	boolean put(String key, byte[] value, StoreType type);

	void remove(String key, StoreType type);

	String getPath(String key, StoreType type);
	
	boolean exists(String key, StoreType type);

	/**
	 * The type of store to use
	 */
	enum StoreType {
		
		/**
		 * In FileStore, Persistent and Cache use app-internal directories. PersistentExternal
		 * falls back to internal files when there is no external directory.
		 */
		Persistent, PersistentExternal, Cache
		
	}

}
