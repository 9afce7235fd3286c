/*
 * Parses a text response into the JSONObject held in json, for subclasses to read.
 */
package it.app3.android.libs.network.calls;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Modella una chiamata il cui risultato è un JSON.
 *
 */
public abstract class JsonResponseCall extends AbstractCall {
	private static final String TAG = JsonResponseCall.class.getSimpleName();
	
	protected JSONObject json;
	
	@Override
	public boolean showMessage(final String text) {
		boolean success = false;
		
		if (text == null) {
			this.post(new NullJsonNotifier(this));
		} else {
			// Text that is not a JSON object is retried as an array and wrapped, so "[1,2]"
			// becomes {"ARRAY_BASE":[1,2]}. Text that is neither returns false, and null text
			// posts NullJsonNotifier and returns false.
			try {
				json = new JSONObject(text);
			} catch (Exception e) {
				try {
					json = new JSONObject();
					json.put("ARRAY_BASE", new JSONArray(text));
				} catch (Exception ex) {
					Logger.logException(TAG, ex);
					return success;
				}
			}
			
			success = true;
		}
		
		return success;
	}
}
