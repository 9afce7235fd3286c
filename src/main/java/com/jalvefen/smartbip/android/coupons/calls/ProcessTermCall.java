/*
 * Sends a POST that applies a list of coupons to the session on a shop lane. It reads back the
 * session id, a ticket and the rewards granted. The JSON body is serialized once in the
 * constructor and attached in buildRequest. showMessage parses the reply and sums the reward
 * values into a total.
 */
package com.jalvefen.smartbip.android.coupons.calls;

import com.jalvefen.smartbip.android.models.couponing.Reward;
import com.jalvefen.smartbip.android.models.couponing.Ticket;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for handling process term for coupon session
 */
public class ProcessTermCall extends JsonResponseCall {

	
	private static final String TAG8 = ProcessTermCall.class.getSimpleName();
  	
	private String termId;
 	private Ticket ticket = new Ticket();
 	private List<Reward> rewards;
 	private Double total;
    protected String body;
    
 	public ProcessTermCall(Integer shopLane, List<String> couponIds) {
 		// The listener starts cleared; CouponApiImpl attaches the callback afterwards through
 		// setListener.
 		listener = null;
 		
 		JSONObject object = new JSONObject();
 		JSONArray array = new JSONArray();
		
 		// Ids keep their list order; an empty list gives "couponIds":[], and a null list throws
 		// NullPointerException here.
 		for (String couponId: couponIds) {
 			array.put(couponId);
 		}
		try {
			object.put("shopLane", shopLane);
			object.put("couponIds", array);
		} catch (JSONException e) {
		
		}
		
		// The body is serialized now, so later changes to the caller's list do not alter the
		// request.
		body = object.toString();
 
	}

	public boolean showMessage(String message){
		boolean result = false;
		
		if(super.showMessage(message)){
			// id and ticket are required: getString and getJSONObject throw when either is
			// missing. In that case showMessage returns false before rewards and total are reset,
			// and both stay null on the first call.
			try {
				//HEAD LEVEL
				termId = json.getString("id");
				ticket.parseJson(json.getJSONObject("ticket"));

				// rewards is optional. When it is absent, rewards becomes an empty list and total
				// stays 0.0. Otherwise each entry's value is added; for example, values 1.5 and
				// 2.0 give a total of 3.5.
				JSONArray array = json.optJSONArray("rewards");
				rewards = new ArrayList<Reward>();
				total = 0.00;
				if(array != null){
					for(int i = 0; i < array.length(); i++){
						Reward reward = new Reward();
						reward.parseJson(array.getJSONObject(i));
						rewards.add(reward);
						total += reward.getValue();
					}
				}
				result = true;
			} catch (JSONException e){
				Logger.error(TAG8, e);
			}
		}
		
		return result; 		
	}
  
	@Override
	protected void dismiss() {
		relativePath = "smartbip-cpc-couponing/api/term/process";
		method = HttpMethod.Post;
	}
	
	public Double getTotal() {
		return total;
	}
	
	public List<Reward> getRewards() {
		return rewards;
	}
	
	@Override
    protected void buildRequest() {
		super.buildRequest();
		
		HttpPost request = (HttpPost) this.request;

		// Build JSON string
		request.setHeader("Content-Type", "application/json");
		
		try{
			Logger.debug(TAG8, "POST string body " + body);
			request.setEntity(new StringEntity(body, "UTF-8"));
		} catch (UnsupportedCharsetException e){}
	}

}
