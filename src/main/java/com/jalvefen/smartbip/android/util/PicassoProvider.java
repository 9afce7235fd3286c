/*
 * Builds a Picasso instance that keeps no decoded images in memory and downloads through an OkHttp
 * client with a 10 MiB response cache in the app's cache directory, wrapped in
 * CacheControlDownloader.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;

import com.squareup.okhttp.HttpResponseCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Cache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import it.app3.android.log.Logger;

public class PicassoProvider {

    public static final String TAG = PicassoProvider.class.getSimpleName();

    public static Picasso createPicasso(Context context) {
	// 10 * 1024 * 1024 is 10,485,760 bytes for the disk cache.
	Picasso picasso = new Picasso.Builder(context).memoryCache(Cache.NONE)
		.downloader(createHttpCache(context, "http-cache", 10 * 1024 * 1024)).build();
	return picasso;
    }

    private static OkHttpDownloader createHttpCache(Context context, String name, int maxSize) {
	OkHttpDownloader downloader = null;
	OkHttpClient client = new OkHttpClient();
	try {
	    File cacheDir = new File(context.getCacheDir().getAbsolutePath(), name);
	    client.setResponseCache(new HttpResponseCache(cacheDir, maxSize));
	    downloader = new CacheControlDownloader(client, context);
	} catch (Exception e) {
	    Logger.debugException(TAG, e);
	}
	// Null when setting up the cache directory or the downloader throws; the exception is only
	// logged.
	return downloader;
    }
}
