/*
 * Holds one Apache HttpClient and one HttpContext that every request shares, so cookies,
 * credentials and auth state set on the context carry across calls. execute sends a call's own
 * request through them. getQueue hands out a single lazily made CallQueue bound to this client,
 * and that queue gives each added call this client. Scheme, host, port and path are read back
 * through getUrl and getBaseUrl. Cookie and credential stores can be swapped at any time, and
 * reset or clearCookies wipe them.
 */
package it.app3.android.libs.network;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.auth.CredentialsStore;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.libs.store.IStore;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthState;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Client di chiamate http.
 *
 */
public class NetworkClient {
	private static final String TAG = NetworkClient.class.getSimpleName();

	private String scheme = "http";
	private String host = null;
	private String path = "/";
	private int port = 80;
	private String userAgent = null;
	
	protected HttpClient httpClient;
	protected HttpContext httpContext;
	protected CredentialsStore credentialsProvider = null;
	protected CookieStore cookieStore;
	protected IStore store = null;
	
	protected CacheManager cacheManager = null;
	
	protected CallQueue queue;
	
	// timeout
	protected int connectionTimeout = 5 * 1000;
	/**
	 * Both timeouts are in milliseconds: 5 000 to connect and 15 000 of socket inactivity. The
	 * constructor copies them into the client params, so later changes must go through the
	 * setters.
	 */
	protected int socketTimeout = 15 * 1000;

	public NetworkClient() {
		httpClient = new DefaultHttpClient();

		final HttpParams params = httpClient.getParams();
		// Allowing circular redirects keeps HttpClient from rejecting a redirect chain that
		// revisits a URL.
		params.setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);

		HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
		HttpConnectionParams.setSoTimeout(params, socketTimeout);

		httpContext = new BasicHttpContext();
		// cookieStore has no value yet at this point; setCookieStore later puts the chosen store
		// into the context.
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

		this.cacheManager = new CacheManager(this);
	}

	/**
	 * Restituisce la coda di esecuzione delle chiamate, creandola se necessario.
	 *
	 * @return coda delle chiamate
	 */
	public synchronized CallQueue getQueue() {
		// The check and creation sit under the lock, so two threads cannot each create a queue.
		if (this.queue == null) {
			this.queue = new CallQueue();
			this.queue.setClient(this);
		}

		return this.queue;
	}

	/**
	 * Metodo principale per chiedere una nuova richiesta al server. generalmente
	 * chiamato dall'interno di una coda.
	 *
	 * @param call
	 *            oggetto che specifica parametri, path e metodo richiesti
	 * @return oggeto HttpResponse, null in caso di errore
	 */
	public synchronized HttpResponse execute(final AbstractCall call) {
		// The method is synchronized, so requests from several queues use the shared client and
		// context one at a time. Any exception, timeouts included, is logged and becomes a null
		// response, which StreamCall.execute2 treats as failure.
		HttpResponse response = null;

		try {
			response = this.httpClient.execute(call.getRequest(), this.httpContext);
		} catch (final Exception e) {
			response = null;
			Logger.logException(TAG, e);
		}

		return response;
	}

	public void setPort(final int port) {
		this.port = port;
	}

	public void setCredentialsProvider(final CredentialsStore credentialsProvider) {
		this.credentialsProvider = credentialsProvider;

		if (credentialsProvider != null) {
			// The context attribute holds the provider taken from the CredentialsStore; null
			// removes the attribute, so later requests carry no credentials from this store.
			this.httpContext.setAttribute(ClientContext.CREDS_PROVIDER, credentialsProvider.getCredentialsProvider());
		} else {
			this.httpContext.removeAttribute(ClientContext.CREDS_PROVIDER);
		}
	}

	public void setStore(final IStore store) {
		this.store = store;
	}

	public void setCookieStore(final CookieStore cookieStore) {
		this.cookieStore = cookieStore;
		this.httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
	}

	public void setConnectionTimeout(final int timeout) {
		// The params are written only when the value changes.
		if (connectionTimeout != timeout) {
			connectionTimeout = timeout;
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
		}
	}

	public void setHost(final String host) {
		this.host = host;
	}

	public void setSocketTimeout(final int timeout) {
		if (socketTimeout != timeout) {
			socketTimeout = timeout;
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
		}
	}

	public void setUserAgent(final String userAgent) {
		this.userAgent = userAgent;
	}

	public String getScheme() {
		return scheme;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getPath() {
		return path;
	}

	public String getUrl() {
		// The port is always included, even the default 80, then the path ("/" by default); an
		// unset host is concatenated as the text "null".
		return this.getScheme() + "://" + this.getHost() + ":" + this.getPort() + this.getPath();
	}

	public String getBaseUrl() {
		// Same as getUrl, without the path.
		return this.getScheme() + "://" + this.getHost() + ":" + this.getPort();
	}

	public String getUserAgent() {
		return userAgent;
	}

	public CredentialsStore getCredentialsProvider() {
		return credentialsProvider;
	}

	public IStore getStore() {
		return store;
	}

	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	protected void logAuthState() {
		// Reads the target auth state from the shared context and logs it at verbose level, or
		// logs its absence when the attribute is null.
		final AuthState targetAuthState = (AuthState) this.httpContext.getAttribute(ClientContext.TARGET_AUTH_STATE);

		if (targetAuthState == null) {
			Logger.verbose(TAG, "target auth scope is null");
		} else {
			Logger.verbose(TAG, "target auth scope: " + targetAuthState.getAuthScope());
			Logger.verbose(TAG, "target auth scheme: " + targetAuthState.getAuthScheme());
			Logger.verbose(TAG, "target auth credentials: " + targetAuthState.getCredentials());
		}
	}

	/**
	 * Clears both the DefaultHttpClient's own cookie store and credentials provider, and the
	 * stores set from outside. Both casts rely on httpClient being the DefaultHttpClient the
	 * constructor made.
	 */
	public void reset() {
		((DefaultHttpClient) httpClient).getCookieStore().clear();
		((DefaultHttpClient) httpClient).getCredentialsProvider().clear();

		if (this.credentialsProvider != null) {
			this.credentialsProvider.clearCredentials();
		}
		if (this.cookieStore != null) {
			this.cookieStore.clear();
		}
	}

	/**
	 * Same cast rule as reset; credentials are left in place.
	 */
	public void clearCookies() {
		((DefaultHttpClient) (httpClient)).getCookieStore().clear();
		if (this.cookieStore != null) {
			this.cookieStore.clear();
		}
	}
}
