/*
 * Fetches one page of a user's coupons with a GET and parses the JSON reply into a CouponHeader,
 * which callers read through getHeader.
 */
package com.jalvefen.smartbip.android.coupons.calls;

import com.jalvefen.smartbip.android.models.couponing.CouponHeader;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import org.json.JSONException;

/**
 * Class for handling the coupons call
 */
public class CurrentCouponsCall extends JsonResponseCall {
	
	private static final String TAG = CurrentCouponsCall.class.getSimpleName();
	
	private CouponHeader header = new CouponHeader();
	
	public CurrentCouponsCall(){
		relativePath = "smartbip-portal-api/api/coupons/v1/current";
		addParam("offset", "0");
	}
	
	public CurrentCouponsCall(int offset, String userId){
		// The user id becomes the last path segment and the offset a request parameter; for
		// example, offset 20 and id u7 request .../coupons/v1/u7 with offset=20.
		relativePath = "smartbip-portal-api/api/coupons/v1/"+userId;
		addParam("offset", String.valueOf(offset)); 
	}
	
	@Override
	public boolean showMessage(String message){
		boolean result = false;
    		
		// Parsing happens only when the base class accepts the message. A JSONException is logged
		// and leaves the result false, while header keeps whatever was parsed.
		if(super.showMessage(message)){
			try {
				header.parseJson(json);
				result = true;
			} catch (JSONException e){
				Logger.error(TAG, e);
			}
		}
		
		return result; 		
	}
  
	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
	}

	public CouponHeader getHeader() {
		return header;
	}
}
