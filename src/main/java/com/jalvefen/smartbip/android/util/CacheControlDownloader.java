/*
 * Picasso downloader over OkHttp that, when the cache policy allows stale entries for this
 * context, asks for cached images to be served however old they are. It changes only a request
 * header on each connection the parent opens.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import it.app3.android.libs.cache.CachePolicy;

final class CacheControlDownloader extends com.squareup.picasso.OkHttpDownloader {
	final Context context;

	CacheControlDownloader(final com.squareup.okhttp.OkHttpClient client, final Context context) {
		super(client);
		this.context = context;
	}

	@Override
	protected HttpURLConnection openConnection(final Uri path) throws MalformedURLException {
		final HttpURLConnection connection = super.openConnection(path);
		// Accept cached images however old they are
		if (CachePolicy.isStaleCacheAllowed(context)) {
			connection.setRequestProperty("Cache-Control", "max-stale=" + Integer.MAX_VALUE);
		}
		return connection;
	}
}
