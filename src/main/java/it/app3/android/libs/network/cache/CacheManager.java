/*
 * Stores serializable objects in the client's store under StoreType.Cache, wrapped in CachedObject
 * with either a max age or an ETag, and returns them only while they are still fresh. Static
 * helpers read max-age and the ETag from HttpClient responses, so callers can choose between
 * putObject and putObjectWithEtag. Also owns the BitmapLoader for images, built on the same
 * client.
 */
package it.app3.android.libs.network.cache;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.store.IStore;
import it.app3.android.libs.store.IStore.StoreType;

import java.io.Serializable;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;

public class CacheManager {

    public enum CacheMode {
        None, Http, Local, NetworkThenLocal
    }


    private NetworkClient context;
    private BitmapLoader loader;

    private int defaultMaxAge;

    public CacheManager(NetworkClient context) {
        this.context = context;
        this.loader = new BitmapLoader(context);
        this.defaultMaxAge = 86400; // 24 hours
    }

    /**
     * Get max age from HTTP response
     */
    public static int getMaxAge(HttpResponse res) {
        // Returns 0 when there is no cache-control header or no max-age directive, and the last
        // max-age found wins; "public, max-age=3600" gives 3600. A non-integer value throws
        // NumberFormatException.
        int result = 0;
        Header headers[] = res.getHeaders("cache-control");
        for (Header h : headers) {
            for (HeaderElement hel : h.getElements()) {
                if ("max-age".equals(hel.getName())) {
                    result = Integer.parseInt(hel.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Get ETag from HTTP response
     */
    public static String getETag(HttpResponse res) {
        // Takes the last ETag header when there are several, and null when there is none.
        Header h = res.getLastHeader("ETag");
        if (h != null)
            return h.getValue();
        else
            return null;
    }

    public BitmapLoader getLoader() {
        return loader;
    }

    /**
     * Gets object from cache
     */
    public Object getObject(String key) {
    	Logger.log("CacheManager", "get object for key " + key);
        Object value = null;
        IStore store = context.getStore();
        Object res = store.get(key, StoreType.Cache);
        // The exact class check treats subclasses and any other stored type as a miss, so the
        // result is null.
        if (res != null && res.getClass() == CachedObject.class) {
            CachedObject co = (CachedObject)res;
            if (!co.isFresh()) {
                Logger.log("CacheManager", "invalid object found for key " + key + ", removing existing object");
                // The stale entry is deleted and null is returned, so later calls miss as well
                // until it is stored again.
                store.remove(key, StoreType.Cache);
            }
            else {
            	if (Logger.isDebugEnabled())
            		Logger.log("CacheManager", "found object " + (co.toString().length() < 1000 ? co.toString() : " in cache"));
            	value = co.getObject();
            }
        }
        return value;
    }

    /**
     * Stores an object in cache
     */
    public void putObject(String key, Object obj, int maxAge) {
    	Logger.log("CacheManager", "put object for key " + key + " with max age: " + maxAge);
        // Nothing is stored, so any earlier entry under this key stays in place.
        if (!(obj instanceof Serializable)) {
        	Logger.log("CacheManager", "error: cannot store object because it is not serializable");
            return;
        }
        // Timestamp in milliseconds and maxAge in seconds, the units isFresh expects.
        CachedObject co = new CachedObject(new Date().getTime(), maxAge, (Serializable)obj);
        context.getStore().put(key, co, StoreType.Cache);
        if (Logger.isDebugEnabled())
        	Logger.log("CacheManager", "stored object in cache");
    }

    /**
     * Stores an object in cache by ETag
     */
    public void putObjectWithEtag(String key, Object obj, String etag) {
    	Logger.log("CacheManager", "put object for key: " + key + " with etag: " + etag);
        if (!(obj instanceof Serializable)) {
        	Logger.log("CacheManager", "error: cannot store object because it is not serializable");
            return;
        }
        // ETag entries never expire by age; callers compare the stored tag through getStoredEtag.
        CachedObject co = new CachedObject(etag, (Serializable)obj);
        context.getStore().put(key, co, StoreType.Cache);
    	if (Logger.isDebugEnabled())
    		Logger.log("CacheManager", "stored object in cache");
    }

    public int getDefaultMaxAge() {
        return defaultMaxAge;
    }

    public String getStoredEtag(String key) {
        Object res = context.getStore().get(key, StoreType.Cache);
        // Returns null for a missing key, for any other stored type, and for entries written by
        // putObject, whose tag is null.
        if (res == null || res.getClass() != CachedObject.class)
            return null;
        else {
        	CachedObject co = (CachedObject)res;
        	return co.getTag();
        }
    }

}
