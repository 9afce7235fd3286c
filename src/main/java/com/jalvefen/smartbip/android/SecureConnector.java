/*
 * Turns an encrypted connection code into connection parameters and checks that the app, wifi,
 * lane and network fit them. When the parameters ask for a tunnel, it opens an SSH connection that
 * forwards a local port to the server, so HTTP calls pass through it. connect and connectSkipWifi
 * both run connectWithChecks, which parses the code and configures the host, then checks the app
 * version, wifi and shop lane before opening the connection. connectionParameters, set by
 * setParameters, is read without null checks by most methods, so a code must have parsed first.
 * execute runs HTTP calls and, for tunnels, reopens the tunnel and retries once after a socket
 * error.
 */
package com.jalvefen.smartbip.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import ch.ethz.ssh2.ServerHostKeyVerifier;

import com.jalvefen.smartbip.android.ConnectionParameters.ConnectionType;

import it.app3.android.log.Logger;
import it.app3.android.libs.wifi.WifiUtils;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.security.crypto.AesDecrypter;
import it.app3.android.libs.security.crypto.VSCrypto;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;

public class SecureConnector extends NetworkClient {

	/**
	 * Package-private so that HostKeyVerifier logs under this class's tag.
	 */
	static final String TAG = SecureConnector.class.getSimpleName();;

	/**
	 * The current SSH connection; each openSecureConnection closes it and creates a new one.
	 */
	protected ch.ethz.ssh2.Connection connection;

	/**
	 * Both timeouts, in milliseconds, are passed to connection.connect: this one bounds the TCP
	 * connect, and kexTimeout bounds the key exchange.
	 */
	protected int connectTimeout = 10 * 1000; // 10 seconds
	
	protected int kexTimeout = 20 * 1000; // 20 seconds
	
	/**
	 * Set true once port forwarding is up and false when connecting fails;
	 * ConnectionMonitorAdapter also clears it when the library reports the connection lost.
	 */
	protected boolean connected;

	protected ConnectionParameters connectionParameters;

	protected final ServerSettings settings;

	public SecureConnector(ServerSettings settings) {
		this.settings = settings;
	}

	private void connectWithChecks(boolean checkWifi, Context context,
			String rawData, ConnectionCallback callback) {

		// The checks see the callback weakly; the success call below keeps it reachable until then,
		// or a collection during the checks would drop the result of a screen still showing.
		WeakReference callbackRef = new WeakReference(callback);

		// The && chain stops at the first false, and each failing check has already called
		// onError, so at most one error is reported. checkSession runs only when checkWifi is
		// true.
		if (
			loadParameters(context, rawData, callbackRef) 
			&& checkAppVersion(context, callbackRef)
			&& checkWifi(context, callbackRef) 
			&& (!checkWifi || (checkWifi && checkSession(context, callbackRef))) 
			&& checkNetwork(context, callbackRef) 
			&& (callbackRef.get() != null)
			) {
			callback.onSuccess();
		}
	}

	private boolean loadParameters(Context context, String rawData,
			WeakReference callbackRef) {

		if (!setParameters(rawData)) {

			if (callbackRef.get() != null) {
				((ConnectionCallback) callbackRef.get()).onError(context
						.getString(StringResourceIds.start_barcode_error));
			}

			return false;
		}

		// Only a code that parses is saved as the connection code, so an unreadable scan leaves
		// the last good code stored.
		SmartBipApplication.getPreferences().setConnectionCode(rawData);

		return true;
	}

	private boolean checkWifi(Context context, WeakReference callbackRef) {

		{
			String wifiError = getWifiError(context);
			if (wifiError != null) {

				if (callbackRef.get() != null) {
					((ConnectionCallback) callbackRef.get()).onError(wifiError);
				}

				return false;
			}
		}
			
		return true;
	}

	/**
	 * Passes only if these parameters carry a shop lane and the primary client's lane is not 0;
	 * that lane is then set on the session's cart handler.
	 */
	private boolean checkSession(Context context, WeakReference callbackRef) {

		// CHECK LANE NUMBER
		boolean checkLaneNumber = 
				(getConnectionParameters().getShopLane() != null &&
				SmartBipApplication.getPrimaryClient().getConnectionParameters().getShopLane() != 0);

		if (!checkLaneNumber) {

			if (callbackRef.get() != null) {
				((ConnectionCallback) callbackRef.get()).onError(context
						.getString(StringResourceIds.start_barcode_error));
			}

			return false;
		}

		AppRegistry.getSession().getCartHandler().setShopLane(SmartBipApplication.getPrimaryClient().getConnectionParameters().getShopLane());  
		
		return true;
	}

	/**
	 * Package-private and final so that ConnectTask can run this step on its own; the local
	 * connected shadows the field, which openSecureConnection sets itself.
	 */
	final boolean checkNetwork(Context context, WeakReference callbackRef) {

		boolean connected = openSecureConnection();
		if (!connected) {

			if (callbackRef.get() != null) {
				((ConnectionCallback) callbackRef.get()).onError(context
						.getString(StringResourceIds.network_error));
			}

			return false;
		}

		return true;
	}

	/**
	 * Asks the primary client, which need not be this connector, whether the installed app is too
	 * old for its parameters.
	 */
	private boolean checkAppVersion(Context context,
			WeakReference callbackRef) {

		{
			String upgradeError = SmartBipApplication.getPrimaryClient()
					.getUpgradeError(context);
			if (upgradeError != null) {

				if (callbackRef.get() != null) {
					((ConnectionCallback) callbackRef.get())
							.onError(upgradeError);
				}

				return false;
			}
		}
		return true;
	}

	/**
	 * Base64-decodes the input, then decrypts the settings' Base64 encryption key with VSCrypto to
	 * obtain the AES key and AES-decrypts the input with it; any failure is logged and returns
	 * null.
	 */
	private byte[] decryptBytes(String string) {
		try {
			byte[] cipher = Base64.decode(string.getBytes(), Base64.DEFAULT);
			VSCrypto vsCrypto = new VSCrypto();
			byte[] secret_key = vsCrypto.decrypt(Base64.decode(
					settings.getEncryptionKey(), Base64.DEFAULT));
			AesDecrypter aesDecrypter = new AesDecrypter(secret_key);
			return aesDecrypter.decrypt(cipher);
		} catch (Exception e) {
			Logger.error(TAG, "security engine error");
			Logger.exception(TAG, e);
		}
		return null;
	}

	/**
	 * Takes the same steps as decryptBytes, then reads the bytes as UTF-8. It is used for the
	 * stored fingerprints and the private key, and returns null on any failure.
	 */
	final String decryptString(String string) {
		try {
			byte[] cipher = Base64.decode(string.getBytes(), Base64.DEFAULT);
			VSCrypto vsCrypto = new VSCrypto();
			byte[] secret_key = vsCrypto.decrypt(Base64.decode(
					settings.getEncryptionKey(), Base64.DEFAULT));
			AesDecrypter aesDecrypter = new AesDecrypter(secret_key);
			byte[] cleartext = aesDecrypter.decrypt(cipher);
			return new String(cleartext, "UTF8");
		} catch (Exception e) {
			Logger.error(TAG, "security engine error");
			Logger.exception(TAG, e);
		}
		return null;
	}

	/**
	 * Direct connections send HTTP straight to the server address and port, while tunnel
	 * connections send it to the loopback port that openSecureConnection forwards. Any other
	 * connection type leaves host and port as they were.
	 */
	private void configureHost() {
		if (connectionParameters.getConnectionType() == ConnectionType.Direct) {

			setHost(connectionParameters.getServerAddress());
			setPort(connectionParameters.getServerPort());

			// map known server addresses to host names
			if (connectionParameters.getServerAddress().equals("10.100.1.217")) {
				setHost("host-one.example");
			} else if (connectionParameters.getServerAddress().equals(
					"10.100.1.218")) {
				setHost("host-two.example");
			} else if (connectionParameters.getServerAddress().equals(
					"10.100.1.219")) {
				setHost("host-three.example");
			}

		} else if (connectionParameters.getConnectionType() == ConnectionType.SSHTunnel) {

			setHost("127.0.0.1");
			setPort(settings.getLocalPort());

			// A charlie port of 0 is replaced by the remote port from settings before
			// openSecureConnection uses it.
			if (connectionParameters.getCharliePort() == 0) {
				connectionParameters.setCharliePort(settings.getRemotePort());
			}
		}
	}

	ServerHostKeyVerifier hostKeyVerifier = new HostKeyVerifier(this);

	/**
	 * Synchronized so that concurrent first calls build only one CallExecutor bound to this
	 * client.
	 */
	@Override
	public synchronized CallQueue getQueue() {
		if (queue == null) {
			queue = new CallExecutor();
			queue.setClient(this);
		}

		return queue;
	}

	/**
	 * Returns null when the call fails and no retry succeeds; only tunnel connections retry,
	 * through reconnectAndExecute.
	 */
	@Override
	public HttpResponse execute(AbstractCall call) {

		HttpResponse response = null;

		try {

			response = httpClient.execute(call.getRequest(), httpContext);

		} catch (SocketException e) {

			Logger.error(TAG, "catched a socket exception while executing a call");
			Logger.exception(TAG, e);

			// if we are using a secure connection try to reconnect
			if (connectionParameters.getConnectionType() == ConnectionType.SSHTunnel) {
				response = reconnectAndExecute(call);
			}

		} catch (SocketTimeoutException e) {

			// SocketTimeoutException is not a SocketException, so it needs its own catch to get
			// the same retry.
			Logger.error(TAG, "catched a socket timeout while executing a call");
			Logger.exception(TAG, e);

			// if we are using a secure connection try to reconnect
			if (connectionParameters.getConnectionType() == ConnectionType.SSHTunnel) {
				response = reconnectAndExecute(call);
			}

		} catch (Exception e) {

			// Any other failure is logged and returns null without a retry.
			Logger.error(TAG, "catched a unknown exception while executing a call");
			Logger.exception(TAG, e);
		}

		return response;
	}

	/**
	 * Runs only the network step, on a new thread, so the callback is called on that thread;
	 * parameters must already be set.
	 */
	public void connectInBackground(Context context, ConnectionCallback callback) {

		WeakReference callbackRef = new WeakReference(callback);

		Runnable runnable = new ConnectTask(this, context, callbackRef);
		new Thread(runnable).start();
	}

	public void connect(Context context, String qrData,
			ConnectionCallback callback) {
		connectWithChecks(true, context, qrData, callback);
	}

	/**
	 * Example: parameters with a server address and SSID "shop" pass only while wifi is connected
	 * to "shop"; with no SSID any network passes, and with no parameters or an empty address the
	 * result is false.
	 */
	public boolean isOnAllowedNetwork(Context context) {

		if (connectionParameters == null) {
			return false;
		}

		String address = connectionParameters.getServerAddress();
		if (address == null || address.equals("")) {
			return false;
		}

		String wifiSSID = connectionParameters.getWifiSsid();
		if (wifiSSID != null && !wifiSSID.equals("")) {
			if (!WifiUtils.isWifiConnected(context)) {
				return false;
			}

			String currentWifiSSID = WifiUtils.getCurrentSsid(context);
			if (!wifiSSID.equals(currentWifiSSID)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A null parse result returns false and keeps the previous parameters and host; on success,
	 * the host and port are reconfigured at once.
	 */
	public boolean setParameters(String rawData) {

		byte[] decryptedData = decryptBytes(rawData);
		ConnectionParameters params = new ConnectionCodeParser()
				.parse(decryptedData);
		if (params == null) {
			return false;
		}

		connectionParameters = params;

		configureHost();

		return true;
	}

	public ConnectionParameters getConnectionParameters() {
		return connectionParameters;
	}

	/**
	 * Returns null when the parameters name no SSID or wifi is on that SSID; otherwise it returns
	 * a message naming the expected SSID, worded for a wrong network or for no wifi.
	 */
	public String getWifiError(Context context) {

		String error = null;

		String serverWifiSSID = connectionParameters.getWifiSsid();

		if (serverWifiSSID != null && !serverWifiSSID.equals("")) {

			if (WifiUtils.isWifiConnected(context)) {

				// wifi network
				if (!serverWifiSSID.equals("")) {

					String currentWifiSSID = WifiUtils.getCurrentSsid(context);
					if (!serverWifiSSID.equals(currentWifiSSID)) {

						error = String
								.format(context
										.getString(StringResourceIds.wifi_wrong_network_with_ssid_error),
										serverWifiSSID);
					}

				}

			} else {

				// not connected to wifi
				if (!serverWifiSSID.equals("")) {

					error = String
							.format(context
									.getString(StringResourceIds.wifi_not_connected_with_ssid_error),
									serverWifiSSID);

				} else {

					error = context
							.getString(StringResourceIds.wifi_not_connected_error);
				}
			}
		}

		return error;
	}

	/**
	 * Reopens the tunnel and repeats the call once; returns null if either the reopening or the
	 * repeat fails.
	 */
	protected HttpResponse reconnectAndExecute(AbstractCall call) {

		HttpResponse response = null;

		Logger.info(TAG, "reconnect to secure server");

		boolean connected = openSecureConnection();
		if (connected) {
			try {

				Logger.info(TAG, "reexecute call");
				response = httpClient.execute(call.getRequest(), httpContext);

			} catch (Exception e) {

				Logger.error(
								TAG,
								"catched a exception while reconnecting to secure server and executing a call");
				Logger.exception(TAG, e);
			}
		}

		return response;
	}

	public void connectSkipWifi(Context context, String rawData,
			ConnectionCallback callback) {
		connectWithChecks(false, context, rawData, callback);
	}

	/**
	 * Example: a minimum of 12 with an installed versionCode of 10 gives the upgrade message,
	 * while 12 or more, or a failed package lookup, gives null.
	 */
	public String getUpgradeError(Context context) {

		int minCode = connectionParameters.getAndroidAppVer();

		try {

			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			int appversion = packageInfo.versionCode;

			if (appversion < minCode) {
				return context
						.getString(StringResourceIds.app_upgrade_requested_error);
			}

		} catch (PackageManager.NameNotFoundException e) {
		}

		return null;
	}

	/**
	 * Direct connections need no SSH and pass at once; otherwise a fresh connection is built,
	 * authenticated and given a local port forwarder.
	 */
	public boolean openSecureConnection() {

		if (connectionParameters.getConnectionType() == ConnectionType.Direct) {

			Logger.info(TAG, "connection to secure server is not required");

			return true;
		}

		Logger.info(TAG, "start a new connection to secure server");

		// Closing the previous connection first keeps only one connection open per connector.
		if (connection != null) {
			Logger.info(TAG, "closing old connection ...");
			connection.close();
		}

		// The key is decrypted on each attempt, and a failure returns false before any network
		// activity.
		String privateKey = decryptString(settings.getEncryptedPrivateKey());
		if (privateKey == null) {
			Logger.debug(TAG, "error while decrypting private key");
			return false;
		}

		connection = new ch.ethz.ssh2.Connection(
				connectionParameters.getCharlieAddress(),
				connectionParameters.getCharliePort());

		// The monitor clears connected if this connection later drops.
		connection.addConnectionMonitor(new ConnectionMonitorAdapter(this));

		try {

			Logger.info(TAG, "connecting ...");
			connection.connect(hostKeyVerifier, connectTimeout, kexTimeout);

			Logger.info(TAG, "authenticating ...");
			Logger.debug(TAG, "authenticating with private key ...");

			// Authenticates as the parameters' user with the decrypted key, with the parameters'
			// charlie pass serving as the key's passphrase.
			boolean isAuthOk = connection
					.authenticateWithPublicKey(connectionParameters
							.getCharlieUser(), privateKey.toCharArray(),
							connectionParameters.getCharliePass());

			if (!isAuthOk) {
				Logger.error(TAG, "failed to authenticate");
				Logger.debug(TAG, "failed to authenticate with private key");
				connection.close();
				return false;
			}
			Logger
					.info(TAG, "creating channel ...");


			Logger
					.debug(TAG, "creating port forwarder ...");
			// Forwards the settings' local port to the server address and port; this is the same
			// loopback port that configureHost points HTTP calls at.
			connection.createLocalPortForwarder(settings.getLocalPort(),
					connectionParameters.getServerAddress(),
					connectionParameters.getServerPort());

			connected = true;

		} catch (IOException e) {

			// Connect, key-exchange, authentication and forwarding errors all end up here: the
			// connection is closed and connected is cleared.
			Logger.error(TAG, "failed to connect");
			Logger.exception(TAG, e);
			connection.close();

			connected = false;
			return false;
		}

		Logger.info(TAG, "connected successfully");

		return true;
	}
}
