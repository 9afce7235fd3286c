package com.jalvefen.smartbip.android.util;

import android.content.Context;

import com.squareup.okhttp.c;
import com.squareup.okhttp.u;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.aa;
import com.squareup.picasso.ac;
import com.squareup.picasso.i;

import java.io.File;

import it.app3.android.log.Logger;

public class PicassoProvider {

    public static final String TAG = PicassoProvider.class.getSimpleName();

    public static Picasso createPicasso(Context context) {
	// 10 * 1024 * 1024 is 10485760 bytes for the HTTP cache.
	Picasso picasso = new ac(context).a(i.a)
		.a(createHttpCache(context, "http-cache", 10 * 1024 * 1024)).a();
	return picasso;
    }

    private static aa createHttpCache(Context context, String name, int maxSize) {
	aa builder = null;
	u client = new u();
	try {
	    // The cache lives in "http-cache" under the app cache directory, with maxSize passed on
	    // unchanged.
	    File cacheDir = new File(context.getCacheDir().getAbsolutePath(), name);
	    client.a(new c(cacheDir, maxSize));
	    builder = new CacheControlDownloader(client, context);
	} catch (Exception e) {
	    // Any failure is logged and returns null in place of a CacheControlDownloader.
	    Logger.debugException(TAG, e);
	}
	return builder;
    }
}
