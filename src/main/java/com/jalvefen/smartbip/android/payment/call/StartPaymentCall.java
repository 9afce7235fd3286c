/*
 * Opens a terminal payment on the server with a JSON POST and reads back the transaction it
 * creates. The constructor builds and stores the timestamped body, and dismiss sets the start
 * endpoint path. showMessage fills the fields behind the getters from the reply.
 */
package com.jalvefen.smartbip.android.payment.call;

import it.app3.android.log.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPaymentCall extends JsonPostCall {
	
	private static final String TAG12 = StartPaymentCall.class.getSimpleName();

	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

	private Integer shopLane;
	private Double amount;
	private String transactionId;
	private Integer resultCode;
	@SuppressWarnings("unused")
	private String errorMessage;
	
	public StartPaymentCall(Integer shopLane, Double amount, String customerCode, String storeCode, String storeAddress, int basketId) {
		super();
		this.body = buildJson(shopLane, amount, customerCode, storeCode, storeAddress, basketId).toString();
	}

	/**
	 * Maps arguments to keys by position: customerCode to customerId, storeCode to customerCard,
	 * storeAddress to storeId. ts is the construction time to the second, without a zone,
	 * formatted in the US locale.
	 */
	protected JSONObject buildJson(Integer shopLane, Double amount, String customerCode, String storeCode, String storeAddress, int basketId) {
	
		JSONObject json = new JSONObject();
		
		try {
			
			json.put("ts", DATE_FORMAT.format(new Date()));
			json.put("shopLane", shopLane);
			json.put("amount", amount);
			json.put("customerId", customerCode);
			json.put("customerCard", storeCode);
			json.put("storeId", storeAddress);
			json.put("basketId", basketId);
			
		}
		catch (JSONException ignore) {
		}
		return json;
	}
	
	/**
	 * Messaggio ricevuto.
	 */
	@Override
	public boolean showMessage(String message) {

		boolean result = false;

		if (super.showMessage(message)) {

			try {

				// All five keys are required. The first missing one ends parsing with false, and
				// the fields assigned before it stay set.
				this.shopLane = json.getInt("shopLane");
				this.transactionId = json.getString("transactionId");
				this.amount = json.getDouble("amount");
				this.resultCode = json.getInt("resultCode");
				this.errorMessage = json.getString("errorMessage");
				
				result = true;				

			} catch (JSONException e) {

				Logger.error(TAG12, e);
			}
		}

		return result;
	}

	@Override
	protected void dismiss() {
		// Sets the start endpoint path; this is the only assignment of relativePath in this class.
		this.relativePath = "/smartbip-pay/api/term/start";
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Double getAmount() {
		return amount;
	}

	public Integer getResultCode() {
		return resultCode;
	}
}
