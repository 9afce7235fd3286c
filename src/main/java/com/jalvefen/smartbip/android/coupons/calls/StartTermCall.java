/*
 * Sends a POST that opens a coupon session for a customer, card, store, basket and shop lane. It
 * reads back the session id, a ticket and the available coupons. Its path and method are set in
 * the constructor, which leaves dismiss empty. The body is serialized up front and attached in
 * buildRequest.
 */
package com.jalvefen.smartbip.android.coupons.calls;

import com.jalvefen.smartbip.android.models.couponing.Coupon;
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
 * Class for handling startTerm for coupons session
 */
public class StartTermCall extends JsonResponseCall {

	 private static final String TAG9 = StartTermCall.class.getSimpleName();
	 	
		private String termId;
	 	private Ticket ticket = new Ticket();
	 	private List<Coupon> coupons;
	    protected String body;
	    
	 	public StartTermCall(Integer shopLane, String customerId, String customerCard, String storeId, int basketId) {
	 		listener = null;
	 		
	 		relativePath = "smartbip-cpc-couponing/api/term/start";
			method = HttpMethod.Post;
			
	 		// org.json omits any key whose value is null, such as an unset card or shop lane,
	 		// while basketId is an int and is always present.
	 		JSONObject object = new JSONObject();
			try {
				object.put("shopLane", shopLane);
				object.put("customerId", customerId);
				object.put("customerCard", customerCard);
				object.put("storeId", storeId);
				object.put("basketId", basketId);
			} catch (JSONException e) {
			}
			body = object.toString();
		}

		public boolean showMessage(String message){
			boolean result = false;
			
			if(super.showMessage(message)){
				// A missing id or ticket throws before coupons is reset, so showMessage returns
				// false and getCoupons keeps its earlier value, which is null before any
				// successful parse.
				try {
					//HEAD LEVEL
					termId = json.getString("id");
					ticket.parseJson(json.getJSONObject("ticket"));

					// coupons is optional; when it is absent, getCoupons returns an empty list
					// rather than null.
					JSONArray array = json.optJSONArray("coupons");
					coupons = new ArrayList<Coupon>();
					if(array != null){
						for(int i = 0; i < array.length(); i++){
							Coupon coupon = new Coupon();
							coupon.parseJson(array.getJSONObject(i));
							coupons.add(coupon);
						}
					}
					result = true;
				} catch (JSONException e){
					Logger.error(TAG9, e);
				}
			}
			
			return result; 		
		}
	  
		@Override
		protected void dismiss() {
			
		}
		
		public List<Coupon> getCoupons() {
			return coupons;
		}

		@Override
	    protected void buildRequest() {
			super.buildRequest();
			
			// The cast relies on super.buildRequest producing an HttpPost, which matches the POST
			// method set in the constructor.
			HttpPost request = (HttpPost) this.request;

			// Build JSON string
			request.setHeader("Content-Type", "application/json");

			try{
				Logger.debug(TAG9, "POST string body " + body);
				request.setEntity(new StringEntity(body, "UTF-8"));
			}catch (UnsupportedCharsetException e){}

		}
}
