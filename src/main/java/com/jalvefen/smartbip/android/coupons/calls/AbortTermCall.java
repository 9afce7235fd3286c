/*
 * Sends a POST that aborts the coupon session on one shop lane. Unlike the other session calls, it
 * builds its JSON body inside buildRequest rather than in the constructor. It treats any non-null
 * response message as accepted, without parsing it.
 */
package com.jalvefen.smartbip.android.coupons.calls;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.AbstractCall.HttpMethod;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Class for handling abortTerm call for coupon session
 */
public class AbortTermCall extends AbstractCall {
	
	private static final String TAG = AbortTermCall.class.getSimpleName();

	private Integer shopLane;
	
	public AbortTermCall(Integer shopLane){
		this.shopLane = shopLane;
	}
	
	@Override
	public boolean showMessage(String message){
		return message != null;
	}

	@Override
	protected void dismiss() {
		relativePath = "smartbip-cpc-couponing/api/term/abort";
		method = HttpMethod.Post;
	}
	
	@Override
	protected void buildRequest() {
		// super.buildRequest must run first so that this.request exists; the cast assumes it
		// produced an HttpPost.
		super.buildRequest();
		HttpPost request = (HttpPost) this.request;

		// Build JSON string
		request.setHeader("Content-Type", "application/json");
		
		JSONObject object = new JSONObject();
		try {
			// A null shopLane makes org.json's put remove the key, so the body becomes {}.
			object.put("shopLane", shopLane);
		
			String body = object.toString();
			Logger.debug(TAG, "POST string body " + body);
			request.setEntity(new StringEntity(body, "UTF-8"));
		} catch (Exception e) {
		}
	}
}
