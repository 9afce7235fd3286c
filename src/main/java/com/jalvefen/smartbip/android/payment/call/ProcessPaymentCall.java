/*
 * Reports the outcome of a terminal payment to the server as a JSON POST and reads back its
 * confirmation. The body is built once in the constructor and timestamped at that moment, and
 * dismiss sets the relative path. showMessage copies the reply into the fields behind the getters,
 * reading the transaction details only for result code 0.
 */
package com.jalvefen.smartbip.android.payment.call;

import it.app3.android.log.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessPaymentCall extends JsonPostCall {
	
	private static final String TAG11 = ProcessPaymentCall.class.getSimpleName();

	protected static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

	private Integer shopLane;
	private Integer resultCode;
	private String errorMessage;
	private Double amount;
	private String transactionId;
	private String authorizationCode;
	
	public ProcessPaymentCall(Integer shopLane, String contractId, String panExpirationDate, String panAlias, Integer resultCode, String errorMessage) {
		super();
		this.body = buildJson(shopLane, contractId, panExpirationDate, panAlias, resultCode, errorMessage).toString();
	}

	/**
	 * ts, shopLane and resultCode are always put. errorMessage and the contractId key (from the
	 * second argument) are added only when non-null, and the pan fields only when resultCode is 0;
	 * for example, resultCode 3 yields no panExpirationDate or panAlias. resultCode must not be
	 * null, because the comparison unboxes it.
	 */
	protected JSONObject buildJson(Integer shopLane, String panCode, String panExpirationDate, String panAlias, Integer resultCode, String errorMessage) {
	
		JSONObject json = new JSONObject();
		
		try {
			
			json.put("ts", DATE_FORMAT.format(new Date()));
			json.put("shopLane", shopLane);
			json.put("resultCode", resultCode);
			
			if (errorMessage != null) {
				json.put("errorMessage", errorMessage);
			}
			if (panCode != null) {
				json.put("contractId", panCode);
			}
			if (resultCode == 0) {
				json.put("panExpirationDate", panExpirationDate);
				json.put("panAlias", panAlias);
			}
			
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

				// Relies on the base class having parsed the reply into json. errorMessage is
				// required even on success, and any missing key makes the method return false
				// while the fields read so far stay set.
				this.resultCode = json.getInt("resultCode");
				this.shopLane = json.getInt("shopLane");
				this.errorMessage = json.getString("errorMessage");

				if (this.resultCode == 0) {
					
					this.transactionId = json.getString("transactionId");
					this.authorizationCode = json.getString("authorizationCode");
					this.amount = json.getDouble("amount");
				}
				
				result = true;				

			} catch (JSONException e) {

				Logger.error(TAG11, e);
			}
		}

		return result;
	}

	@Override
	protected void dismiss() {
		// Sets the process endpoint path; this class assigns relativePath only here.
		this.relativePath = "/smartbip-pay/api/term/process";
	}

	public Integer getResultCode() {
		return resultCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Double getAmount() {
		return amount;
	}

	public String getTransactionId() {
		return transactionId;
	}
	
	public String getAuthorizationCode() {
		return authorizationCode;
	}	
}
