/*
 * Fetches history items with a GET and loads each entry of the reply's "data" array into a
 * SmartlistItem, keeping the reply's "updated" timestamp too. Both are read through getHistory and
 * getUpdated after showMessage has run.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryCall extends JsonResponseCall {
	/**
	 * Items keep the order of the reply.
	 */
	private final ArrayList<SmartlistItem> history = new ArrayList<SmartlistItem>();
	private Date updated;

	@Override
	public boolean showMessage(String message) {
		boolean result = false;
		if (super.showMessage(message)) {
			try {
				final JSONArray jsonArray = json.getJSONArray("data");
				updated = FormatUtils.parseIso(json.optString("updated"));
				// Errors on an element or on the "data" array are dropped without logging; either
				// way the method returns false.
				try {
					for (int i = 0; i < jsonArray.length(); ++i) {
						SmartlistItem item = new SmartlistItem();
						item.loadFromJson(jsonArray.getJSONObject(i));
						history.add(item);
					}
					result = true;
				} catch (Exception e) {
				}

			} catch (JSONException e) {
			}
		}
		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
		relativePath = "smartbip-portal-api/api/v2/history";
	}

	public ArrayList<SmartlistItem> getHistory() {
		return history;
	}

	public Date getUpdated() {
		return updated;
	}
}
