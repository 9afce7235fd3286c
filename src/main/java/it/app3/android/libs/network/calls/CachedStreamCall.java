/*
 * Stream call that saves the response body into an IStore's persistent area under a key built from
 * the request url, and skips the network when that key already exists. execute builds the request
 * and the key, and reaches execute2 only on a miss. parseStream then writes the body under the
 * key.
 */
package it.app3.android.libs.network.calls;

import android.util.Base64;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.store.IStore;
import it.app3.android.libs.store.IStore.StoreType;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CachedStreamCall extends StreamCall {
	private static final String TAG = CachedStreamCall.class.getSimpleName();

	private static final StoreType storeType = StoreType.Persistent;
	private final IStore store;
	private final String url;
	private String cacheKey;

	public CachedStreamCall(final String path, final String url, final IStore store) {
		this.relativePath = path;
		this.url = url;
		this.store = store;
	}

	/**
	 * Returns the MD5 digest in URL-safe Base64 without line breaks: 16 bytes become 24
	 * characters, the last two being "=" padding. If MD5 is unavailable, the plain text itself is
	 * encoded instead, so the key grows with the url.
	 */
	private static String md5Hash(final String plain) {
		String hash = "";

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hashedBytes = digest.digest(plain.getBytes());

			hash = Base64.encodeToString(hashedBytes, Base64.NO_WRAP | Base64.URL_SAFE);
		} catch (NoSuchAlgorithmException e) {
			Logger.logException(TAG, e);
			hash = Base64.encodeToString(plain.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
		}

		return hash;
	}

	@Override
	public boolean parseStream(final InputStream stream) {
		// The result of the put becomes the call's success.
		return this.store.put(cacheKey, stream, StoreType.Persistent);
	}

	@Override
	protected void dismiss() {
		this.method = HttpMethod.Get;
	}

	public String getCacheKey() {
		return this.cacheKey;
	}
	
	@Override
	protected boolean execute() {
		this.notifyStart();
		
		Logger.debug(TAG, "prepare request");
		// The cache key is built right after this, from the inherited url, and getCacheKey stays
		// null until execute has reached that step.
		this.buildRequest();
		
		// chiave di cache: prefisso + hash MD5 dell'url della richiesta
		this.cacheKey = this.url + md5Hash(super.url);
		
		// On a cache hit success stays true and notifyResult still fires, so listeners see a
		// normal finish with no request sent.
		boolean success = true;
		
		// se il contenuto è già in cache la richiesta non viene eseguita
		if (!this.store.exists(cacheKey, storeType)) {
			// Only a miss reaches the network.
			success = this.execute2();
		}
		
		this.notifyResult(success);
		
		return success;
	}
}
