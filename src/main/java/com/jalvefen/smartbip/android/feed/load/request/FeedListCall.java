/*
 * Requests one page of feeds, either for all types or for a single type, starting from an offset,
 * and parses the JSON reply into a Feed.
 */
package com.jalvefen.smartbip.android.feed.load.request;

import com.jalvefen.smartbip.android.models.feed.Feed;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;

import org.json.JSONException;

public class FeedListCall extends JsonResponseCall {

	private static final String TAG = FeedListCall.class.getSimpleName();

	private Feed feed;

	public FeedListCall() {
		super();
		this.feed = new Feed();
		this.relativePath = "smartbip-portal-api/api/feeds/v1/all";
		this.addParam("offset", "0");
	}

	public FeedListCall(String type, int offset){
		super();
		this.feed = new Feed();
		this.relativePath = "smartbip-portal-api/api/feeds/v1/" + type;
		// The offset travels as a request parameter, not in the path: type "pay" with offset 20
		// targets .../feeds/v1/pay with offset=20.
		this.addParam("offset", String.valueOf(offset));
	}

	@Override
	public boolean showMessage(String payload) {
		// A JSON error is logged and the call reports false.
		if (super.showMessage(payload)) {
			try {
				feed.fillFromJson(this.json);
				return true;
			} catch (JSONException e) {
				Logger.logException(TAG, e);
			}
		}
		return false;
	}

	@Override
	protected void dismiss() {
		method = AbstractCall.HttpMethod.Get;
	}

	public Feed getFeed() {
		return feed;
	}

}
