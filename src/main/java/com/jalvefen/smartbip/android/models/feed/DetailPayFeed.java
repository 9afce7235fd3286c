/*
 * Adds payment details (basket, lane, transaction, card alias and expiry, authorization code and
 * total) to the shared detail header.
 */
package com.jalvefen.smartbip.android.models.feed;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailPayFeed extends DetailFeed {
	private static final long serialVersionUID = 4641205045779022775L;

	private int basket;
	private int lane;
	private String transaction;
	private String panAlias;
	private String panExpirationDate;
	private String authorizationCode;
	private double total;
	
	@Override
	public void fillFromJson(JSONObject json) throws JSONException {
		// Base fields are read first. If one of them is missing, the exception leaves every
		// payment field at its default.
		super.fillFromJson(json);
		// All seven payment keys are required, and any absent one throws JSONException after the
		// base fields are already set.
		basket 				= json.getInt("basket"); //$NON-NLS-1$
		lane				= json.getInt("lane"); //$NON-NLS-1$
		transaction 		= json.getString("transaction"); //$NON-NLS-1$
		panAlias 			= json.getString("panAlias"); //$NON-NLS-1$
		panExpirationDate 	= json.getString("panExpirationDate"); //$NON-NLS-1$
		authorizationCode 	= json.getString("authorizationCode"); //$NON-NLS-1$
		total 				= json.getDouble("total"); //$NON-NLS-1$
	}

	public int getLane() {
		return lane;
	}

	public String getTransaction() {
		return transaction;
	}

	public String getPanAlias() {
		return panAlias;
	}

	public double getTotal() {
		return total;
	}

}
