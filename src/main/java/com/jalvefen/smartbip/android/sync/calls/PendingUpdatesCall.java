/*
 * Asks for pending updates with a GET and loads the reply into one PendingUpdate, read through
 * getPendingUpdate. Unlike the other calls it parses the message itself instead of through the
 * parent.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.PendingUpdate;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingUpdatesCall extends JsonResponseCall {

	private static final String TAG = PendingUpdatesCall.class.getSimpleName();

	private final PendingUpdate pendingUpdate = new PendingUpdate();

	@Override
	public boolean showMessage(String message) {
		boolean result = false;
		if (message == null) {
			// A missing response is reported to the listener as a server error
			post(new RetryTask(this));
		} else {
			try {
				// The whole message is the object; there is no "data" wrapper here.
				final JSONObject json = new JSONObject(message);
				pendingUpdate.loadFromJson(json);
				result = true;
			} catch (JSONException e) {
				// Malformed JSON is only logged and returns false; the server-error callback is
				// reserved for a null message.
				Logger.warn(TAG, e);
			}
		}

		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
		relativePath = "smartbip-portal-api/api/v2/pendingupdates";
	}

	public PendingUpdate getPendingUpdate() {
		return pendingUpdate;
	}
}
