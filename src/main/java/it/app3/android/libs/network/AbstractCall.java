/*
 * Base for an HTTP call; a subclass completes it by supplying dismiss and showMessage, which turns
 * the response text into a success flag. execute drives the whole path. It posts a start notice
 * and builds the request from the method, URL and parameters. It then tries the cache, goes to the
 * network as the cache mode allows, and stores or reuses cached data. Finally it hands the text to
 * showMessage and posts the result. Status and read failures reach the listener as Runnable
 * notices posted through the executor, while request and response hold the latest execution's
 * state for the cache and status steps.
 */
package it.app3.android.libs.network;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public abstract class AbstractCall {

	public enum HttpMethod {
		Get, Post, Put, Delete
	}

	private final static String tag = AbstractCall.class.getSimpleName();

	/**
	 * Queue that runs every notice passed to post; while it is null, start, result and error
	 * notices are dropped.
	 */
	public CallQueue executor;
	protected NetworkClient client;
	protected String relativePath;
	protected String url;
	protected boolean absoluteUrl = false;
	protected HttpMethod method;
	protected CallListener listener;
	protected HttpRequestBase request;
	protected HttpResponse response;
	private final int timeoutMs = 5000;
	protected final List<NameValuePair> params;
	protected final List<NameValuePair> queryParams;
	protected final List<BinaryParam> binaryParams;
	/**
	 * Names of parameters whose values are shown as *** in logs; the values are still sent in
	 * full.
	 */
	protected final List<String> maskedKeys;

	/**
	 * Key under which responses are cached and looked up; while it is null, the cache is neither
	 * read nor written.
	 */
	protected String cacheKey = null;
	protected CacheMode cacheMode;

	protected boolean succeeded = false;

	public AbstractCall() {
		params = new ArrayList<NameValuePair>();
		queryParams = new ArrayList<NameValuePair>();
		binaryParams = new ArrayList<BinaryParam>();
		maskedKeys = new ArrayList<String>();
		// A listener is set from the start, and every notifier skips a null one, so
		// setListener(null) silences all notices.
		listener = new LoggingCallListener();
		// Http mode reads the cache first and stores network responses for the server's max-age.
		this.cacheMode = CacheMode.Http;
		// dismiss runs during construction, before any subclass field initializers have run.
		dismiss();
	}

	/**
	 * Renders one pair for logs: with token masked, token=abc gives "token: ***".
	 */
	public String formatPair(NameValuePair pair) {
		return pair.getName() + ": " + (maskedKeys.contains(pair.getName()) ? "***" : pair.getValue());
	}

	public void setListener(CallListener listener) {
		this.listener = listener;
	}

	protected void post(Runnable runnable) {
		if (executor != null) {
			executor.post(runnable);
		}
	}

	protected abstract void dismiss();

	public abstract boolean showMessage(String data);

	public void addParamIfNotEmpty(String key, String value) {
		// Null or zero-length values are dropped, so the key is not sent at all.
		if (value == null || value.length() <= 0) {
			return;
		}

		params.add(new BasicNameValuePair(key, value));
	}

	public void addParam(String key, String value) {
		params.add(new BasicNameValuePair(key, value));
	}

	public void addMaskedKey(String key) {
		maskedKeys.add(key);
	}

	public String getUrl() {
		// With absoluteUrl set, relativePath must hold the full URL and the client's base is
		// ignored. Otherwise the two are joined as they are, so their slashes must already match.
		if (absoluteUrl) {
			return relativePath;
		} else {
			return client.getUrl() + relativePath;
		}
	}

	public HttpRequestBase getRequest() {
		return request;
	}

	public HttpResponse getResponse() {
		return response;
	}

	/**
	 * Same encoding and order as getQuery, except that masked values are replaced with *** before
	 * encoding; used only for logging.
	 */
	public String getMaskedQuery() {
		if (!params.isEmpty()) {
			List<NameValuePair> cloned = new ArrayList<NameValuePair>();
			for (NameValuePair pair : params) {
				if (!maskedKeys.contains(pair.getName())) {
					// normal value
					cloned.add(pair);
				} else {
					// masked value
					cloned.add(new BasicNameValuePair(pair.getName(), "***"));
				}
			}
			return "?" + URLEncodedUtils.format(cloned, "UTF-8");
		} else {
			return "";
		}
	}

	public String getQuery() {
		if (!params.isEmpty()) {
			return "?" + URLEncodedUtils.format(params, "UTF-8");
		} else {
			return "";
		}
	}

	/**
	 * Encodes queryParams, which only POST puts on the URL; GET and DELETE use params instead.
	 */
	public String getBodyQuery() {
		if (!queryParams.isEmpty()) {
			return "?" + URLEncodedUtils.format(queryParams, "UTF-8");
		} else {
			return "";
		}
	}

	protected MultipartEntity createMultipartEntity() {
		return new MultipartEntity(HttpMultipartMode.STRICT);
	}

	protected void buildRequest() {
		// The URL is computed only while still null, so later builds keep it and a preset url gets
		// no query string.
		if (url == null) {
			// build url and queryparams
			url = this.getUrl();
			Logger.debug(tag, "HTTP uri = " + url);
			
			// GET and DELETE carry params in the URL. POST carries params in the body and any
			// queryParams in the URL. PUT appends nothing to the URL.
			if (method == HttpMethod.Get || method == HttpMethod.Delete) {
				// append url parameters to url for GET and DELETE methods
				String qs = getQuery();
				url = url + qs;
				Logger.debug(tag, "HTTP query = " + getMaskedQuery());
			} else if(method == HttpMethod.Post && !queryParams.isEmpty()) {
				// append queryparams to url for POST method
				String qs = getBodyQuery();
				url = url + qs;
				Logger.debug(tag, "HTTP query = " + getMaskedQuery());
			}
		}

		switch (method) {
		case Post: {
			Logger.debug(tag, "HTTP method = POST");
			request = new HttpPost(url);
			MultipartEntity entity = createMultipartEntity();
			for (NameValuePair pair : params) {
				// Pairs with a null or empty name, or a null value, are skipped; an empty value is
				// still sent.
				if (pair.getName() != null && pair.getName().length() > 0 && pair.getValue() != null) {
					Logger.debug(tag, "POST parameter " + formatPair(pair));
					try {
						StringBody body = new StringBody(pair.getValue(), Charset.forName("UTF-8"));
						entity.addPart(pair.getName(), body);
					} catch (UnsupportedEncodingException e) {
						Logger.info(tag, e);
					}
				}
			}

			for (BinaryParam pair : binaryParams) {
				// Binary parts need a non-empty key and non-null data; the file name is passed as
				// given.
				if (pair.getKey() != null && pair.getKey().length() > 0 && pair.getData() != null) {
					Logger.debug(tag, "POST binary parameter key " + pair.getKey());
					entity.addPart(pair.getKey(), new ByteArrayBody(pair.getData(), pair.getFileName()));
				}
			}

			((HttpPost) request).setEntity(entity);
			break;
		}
		case Get:
			Logger.debug(tag, "HTTP method = GET");
			request = new HttpGet(url);
			break;
		case Delete:
			Logger.debug(tag, "HTTP method = DELETE");
			request = new HttpDelete(url);
			break;
		case Put: {
			Logger.debug(tag, "HTTP method = PUT");
			request = new HttpPut(url);
			// The PUT body is the raw name=value list joined by &, without URL encoding: [a=1, b=x
			// y] gives "a=1&b=x y". maskedPs is the same text with masked values as ***, used only
			// for logging.
			String ps = "";
			String maskedPs = "";
			for (NameValuePair pair : params) {
				if (!ps.equals("")) {
					ps += "&";
					maskedPs += "&";
				}
				ps += pair.getName() + "=" + pair.getValue();
				maskedPs += pair.getName() + "=" + (maskedKeys.contains(pair.getName()) ? "***" : pair.getValue());
			}
			Logger.debug(tag, "PUT entity " + maskedPs);
			try {
				StringEntity entity = new StringEntity(ps);
				HttpPut m = (HttpPut) request;
				m.setEntity(entity);
			} catch (UnsupportedEncodingException e) {
			}
			break;
		}
		default:
			// An unhandled method reports an internal error through FinishNotifier and returns
			// before the headers are set. request then keeps whatever an earlier build left.
			post(new FinishNotifier(this));
			Logger.error(tag, "unimplemented HTTP method");
			return;
		}

		// Every request built by the cases above gets both headers.
		request.addHeader("User-Agent", client.getUserAgent());
		request.setHeader("Connection", "Keep-Alive");
	}

	protected boolean execute() {
		notifyStart();
		Logger.debug(tag, "prepare request");
		buildRequest();
		String data = null;
		// The cache is read first in every mode except None and NetworkThenLocal; Local and Http
		// read it here.
		if (this.cacheMode != CacheMode.None && this.cacheMode != CacheMode.NetworkThenLocal) {
			// cache can be used
			data = fetchFromCache();
		}

		// The network is skipped in Local mode, or when the cache already gave data. Example in
		// Http mode: on a cache miss with a 200 and a body, the body is stored for the server's
		// max-age. A 304 instead reloads the cached copy. In NetworkThenLocal, any other outcome
		// falls back to the cache.
		if (data == null && this.cacheMode != CacheMode.Local) {
			// network can be used
			data = fetchFromNetwork();
			if (data != null && this.response != null && this.response.getStatusLine().getStatusCode() == 200 && this.cacheMode != CacheMode.None) {
				// response from network should be stored
				cacheResponse(data, this.cacheMode);
			} else if (this.response != null && this.response.getStatusLine().getStatusCode() == 304 && this.cacheMode != CacheMode.None) {
				// response from server said "not modified" so extract data from cache
				data = fetchFromCache();
			} else if (this.cacheMode == CacheMode.NetworkThenLocal) {
				// no network response, we try to fetch data from local cache (if we can)
				data = fetchFromCache();
			}
		}

		Logger.info(tag, "consuming response data");
		if (Logger.isDebugEnabled()) {
			if (data == null) {
				Logger.info(tag, "response data was null");
			} else {
				// Bodies longer than 5000 characters are logged as their first 4999.
				Logger.info(tag, (data.length() > 5000) ? data.substring(0, 4999) : data);
			}
		}

		// showMessage receives null when neither the cache nor the network produced data.
		this.succeeded = this.showMessage(data);

		// Any status other than 200, 201 or 304 overrides a true from showMessage; while response
		// is null, showMessage alone decides.
		if (this.isErrorStatus()) {
			// final check on error
			this.succeeded = false;
		}
		notifyResult(succeeded);
		return succeeded;
	}

	protected void cacheResponse(String data, CacheMode cacheMode) {
		if (cacheKey != null && cacheMode != CacheMode.None) {

			// Http mode stores only when the server's max-age is positive. Any other mode that
			// reaches here prefers the ETag, and without one stores for the cache manager's
			// default max-age.
			if (cacheMode == CacheMode.Http) {
				// cache responses according to server max-age
				int maxAge = CacheManager.getMaxAge(this.response);

				if (maxAge > 0) {
					// server wants us to cache it
					client.getCacheManager().putObject(cacheKey, data, maxAge);
				}
			} else {
				// cache responses according to server etag
				String etag = CacheManager.getETag(this.response);

				if (etag != null) {
					client.getCacheManager().putObjectWithEtag(cacheKey, data, etag);
				} else {
					// no etag: cache it locally
					client.getCacheManager().putObject(cacheKey, data, client.getCacheManager().getDefaultMaxAge());
				}
			}

		}
	}

	protected void notifyResult(boolean result) {
		post(new ResultNotifier(this, result));
	}

	protected void notifyStart() {
		post(new StartNotifier(this));
	}

	protected String fetchFromNetwork() {

		// A stored ETag for this key turns a GET into a conditional request, so the server can
		// answer 304.
		if (cacheKey != null) {
			if (method == HttpMethod.Get) {
				// check if data is already present in the local cache
				String storedEtag = client.getCacheManager().getStoredEtag(cacheKey);

				if (storedEtag != null) {
					// data in cache has an ETag, so we request it to server
					Logger.info(tag, "adding if-none-match etag header: " + storedEtag);
					((HttpGet) request).addHeader("If-None-Match", storedEtag);
				}
			}
		}

		String data = null;
		Logger.debug(tag, "execute call");
		response = client.execute(this);
		if (response == null) {
			Logger.warn(tag, "not fetching HTTP response because is empty");
			return null;
		} else {
			// A 304 returns null here, and execute then reads the cached copy.
			if (response.getStatusLine().getStatusCode() == 304) {
				Logger.debug(tag, "not fetching HTTP response because is not modified, using the cached one");
				return null;
			}
		}

		// Error notices are posted before the body is read. The body is still read and returned
		// for 4xx and 5xx statuses.
		dispatchStatusErrors();
		Logger.debug(tag, "fetching response");
		data = readResponseBody();

		return data;
	}

	protected String fetchFromCache() {

		// Only GET and POST results are looked up, and only stored objects whose class is exactly
		// String are returned.
		if (cacheKey != null && (method == HttpMethod.Get || method == HttpMethod.Post)) {
			Object storedData = client.getCacheManager().getObject(cacheKey);

			if (storedData != null && storedData.getClass() == String.class) {
				return (String) storedData;
			}
		}

		return null;
	}

	/**
	 * A 401 also logs auth state first. Any 4xx status posts a client-error notice; a 5xx status
	 * posts only a server-error notice.
	 */
	protected void dispatchStatusErrors() {
		// A 404 therefore posts two notices: not-found first, then client-error.
		Logger.debug(tag, "HTTP response status code = " + response.getStatusLine().getStatusCode());

		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_FOUND) {
			post(new NotFoundNotifier(this));
		}

		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
			client.logAuthState();
			post(new UnauthorizedNotifier(this));
		}

		if (response.getStatusLine().getStatusCode() >= HttpStatus.SC_INTERNAL_SERVER_ERROR) {
			post(new ServerErrorNotifier(this));
		}

		if (response.getStatusLine().getStatusCode() >= HttpStatus.SC_BAD_REQUEST
				&& response.getStatusLine().getStatusCode() < HttpStatus.SC_INTERNAL_SERVER_ERROR) {
			post(new ClientErrorNotifier(this));
		}
	}

	protected String readResponseBody() {
		Logger.info(tag, "reading HTTP response data");
		String data = null;
		try {
			// A parse failure posts an internal-error notice and a read failure posts a
			// network-error notice; both leave data null.
			data = EntityUtils.toString(response.getEntity());
		} catch (ParseException e2) {
			post(new InternalErrorNotifier(this));
			Logger.info(tag, e2);
		} catch (IOException e2) {
			post(new NetworkErrorNotifier(this));
			Logger.info(tag, e2);
		}
		return data;
	}

	public CallListener getListener() {
		return listener;
	}

	public boolean isErrorStatus() {
		boolean error = false;
		// With no response or no status line, the call does not count as an error.
		if (response != null && response.getStatusLine() != null) {
			// we discard successful status codes
			int status = response.getStatusLine().getStatusCode();
			// Only 200, 201 and 304 count as success; a 204 or a 302, for example, is an error.
			error = !(status == 200 || status == 304 || status == 201);
		}
		return error;
	}
}
