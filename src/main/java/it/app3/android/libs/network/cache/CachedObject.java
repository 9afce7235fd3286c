/*
 * Serializable wrapper that CacheManager stores, carrying either a creation time with a max age in
 * seconds or an ETag. isFresh uses these to decide whether the payload may still be served.
 */
package it.app3.android.libs.network.cache;

import java.io.Serializable;
import java.util.Date;

public class CachedObject implements Serializable {
    private static final long serialVersionUID = -2052348160993629259L;

    private String tag;
    private long timestamp;
    private int maxAge;
    private Serializable object;

    public CachedObject(long timestamp, int maxAge, Serializable object) {
        this.timestamp = timestamp;
        this.maxAge = maxAge;
        this.object = object;
    }

    public CachedObject(String tag, Serializable object) {
        this.tag = tag;
        // MAX_VALUE marks an ETag entry as never expiring; its timestamp stays 0.
        this.maxAge = Integer.MAX_VALUE;
        this.object = object;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Tells whether the cached object is fresh, or must be refetched from server
     * For an object cached by tag, always returns true
     */
    public boolean isFresh() {
        // 1000L forces long arithmetic, so large ages don't overflow int. Timestamp 1,000,000 with
        // maxAge 60 is fresh up to 1,060,000 ms.
        boolean result = maxAge == Integer.MAX_VALUE || new Date().getTime() <= timestamp + 1000L * maxAge;
        return result;
    }

    @Override
    public String toString() {
        return "CachedObject [timestamp=" + timestamp + ", maxAge=" + maxAge + ", tag=" + tag + ", object=" + object + "]";
    }

}
