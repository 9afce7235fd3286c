/*
 * Contract for a string-keyed in-memory bitmap store, plus its map of in-flight tasks per url and
 * a prefix used in disk keys.
 */
package it.app3.android.libs.network.cache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Observable;

public interface BitmapCache {

    public abstract Map<String, Observable> getPendingTasks();

    public abstract void put(String key, Bitmap bitmap);

    public abstract boolean contains(String key);

    public abstract Bitmap get(String key);

    public abstract String getKeyPrefix();

}
