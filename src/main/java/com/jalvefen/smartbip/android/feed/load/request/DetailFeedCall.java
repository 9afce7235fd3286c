/*
 * Requests one feed entry by type and code and parses the JSON reply into a detail object chosen
 * by the type.
 */
package com.jalvefen.smartbip.android.feed.load.request;

import com.jalvefen.smartbip.android.models.feed.DetailFeed;
import com.jalvefen.smartbip.android.models.feed.DetailPayFeed;
import com.jalvefen.smartbip.android.models.feed.DetailShoppingFeed;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;

import org.json.JSONException;

public class DetailFeedCall extends JsonResponseCall {

	private static final String TAG = DetailFeedCall.class.getSimpleName();

	private DetailFeed detail;
	private String feedType;

	public DetailFeedCall(String type, String code) {
		super();
		this.feedType = type;
		// Only "shopping" and "pay" get a detail object; any other type leaves detail null, so
		// showMessage returns false and getDetailFeed returns null.
		if(type.equals("shopping")){
			this.detail = new DetailShoppingFeed();
		} else if(type.equals("pay")){
			this.detail = new DetailPayFeed();
		}
		// For example, type "pay" with code "42" gives the path
		// smartbip-portal-api/api/feeds/v1/pay/42.
		this.relativePath = "smartbip-portal-api/api/feeds/v1/" + type + "/" + code;
	}

	@Override
	public boolean showMessage(String payload) {
		if (super.showMessage(payload)) {
			try {
				// Parsing runs only after the base call accepts the payload. A JSON error is
				// logged and reported as false, as is a type with no detail object.
				if (detail == null) {
					return false;
				}
				detail.fillFromJson(this.json);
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

	/**
	 * Returns the object that showMessage fills; before a successful parse it has not been filled
	 * from any reply.
	 */
	public DetailFeed getDetailFeed() {
		return detail;
	}

	public String getFeedType(){
		return feedType;
	}
}
