/*
 * Sends one JSON POST to a given URL on a background thread and reports progress to a
 * PaymentCallback on the activity's UI thread. The constructor sets the headers and buildBody
 * attaches the body. start then runs execute on a new thread, which posts NotifyStartedTask,
 * performs the request and posts NotifyResultTask with the status code. buildBody should run
 * before start, because execute sends whatever entity the request holds at that moment.
 */
package com.jalvefen.smartbip.android.payment.call;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import it.app3.android.log.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class PaymentCall {

	private static final String TAG = PaymentCall.class.getSimpleName();

	protected final Activity activity;
	protected final HttpPost request;
	protected final PaymentCallback callback;

	public PaymentCall(Activity activity, String url, PaymentCallback callback) {

		this.activity = activity;
		this.callback = callback;

		request = new HttpPost(url);
		request.addHeader("User-Agent", getUserAgent(activity));
		request.addHeader("Content-Type", "application/json");
	}

	/**
	 * Builds "package/versionName (Linux; Android)", e.g. "app.pkg/2.1 (Linux; Android)". If the
	 * package lookup fails, the bare "Linux; Android" is kept.
	 */
	private static String getUserAgent(Context context) {

		String userAgent = "Linux; Android";

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			userAgent = String.format("%1$s/%2$s (Linux; Android)", pInfo.packageName, pInfo.versionName);
		}
		catch (PackageManager.NameNotFoundException e) {
		}

		return userAgent;
	}

	/**
	 * Returns at once. Each call spawns its own thread and its own execution of the same request.
	 */
	public void start() {

		final Runnable action = new ExecuteTask(this);
		final Thread thread = new Thread(action);

		thread.start();
	}

	/**
	 * Returns false if building the JSON or the entity throws; in that case the request keeps
	 * whatever entity it already had.
	 */
	public boolean buildBody(String contractId, String codeData, String deviceId) {

		try {

			JSONObject json = new JSONObject();

			json.put("device", codeData);
			json.put("id_device", deviceId);
			json.put("id_contract", contractId);

			StringEntity bodyEntity = new StringEntity(json.toString(), "UTF-8");
			bodyEntity.setContentType("text/json");

			request.setEntity(bodyEntity);
		}
		catch (Exception e) {
			Logger.error(TAG, e);
			return false;
		}

		return true;
	}

	protected void execute() {

		Logger.info(TAG, "executing call: " + request.getURI());
		activity.runOnUiThread(new NotifyStartedTask(this));

		// Stays 0 when the request throws, which NotifyResultTask turns into onError.
		int result = 0;

		try {

			final HttpClient client = new DefaultHttpClient();

			final HttpParams params = client.getParams();
			// Allows 5 s to connect and 15 s of socket inactivity before the request fails.
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 15000);

			final HttpResponse response = client.execute(request);

			result = response.getStatusLine().getStatusCode();
			Logger.info(TAG, "call finished. status code: " + result);
		}
		catch (Exception e) {
			Logger.info(TAG, "call finished with error");
		}

		activity.runOnUiThread(new NotifyResultTask(this, result));
	}
}
